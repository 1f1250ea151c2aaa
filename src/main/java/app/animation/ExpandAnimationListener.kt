package app.animation

import android.animation.ValueAnimator
import com.belvifen.quran.somaliquran.animator.ExpandableLayout
import w2.j_2
import w2.n_2

class ExpandAnimationListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (kind) {
            // Kind 0 expects an ExpandableLayout, others a j_2; animatedValue must be a Float or
            // the cast throws.
            0 -> (target as ExpandableLayout).setExpansion(anim.animatedValue as Float)
            else -> {
                val delegate: n_2 = target as j_2
                delegate.d.setAlpha(anim.animatedValue as Float)
            }
        }
    }
}
