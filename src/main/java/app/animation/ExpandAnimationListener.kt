package app.animation

import android.animation.ValueAnimator
import com.belvifen.quran.somaliquran.animator.ExpandableLayout

class ExpandAnimationListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (kind) {
            // Kind 0 expects an ExpandableLayout; animatedValue must be a Float or the cast throws.
            0 -> (target as ExpandableLayout).setExpansion(anim.animatedValue as Float)
        }
    }
}
