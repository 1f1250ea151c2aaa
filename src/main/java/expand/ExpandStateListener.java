package expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belvifen.quran.somaliquran.animator.ExpandableLayout;

/**
 * Marks the layout as moving while its animation runs: target 1 is expanding (state 2), 0 is
 * collapsing (state 1). The last animated value sets the end state through setExpansion.
 */
public final class ExpandStateListener extends AnimatorListenerAdapter {
    public final ExpandableLayout layout;
    /**
     * 1 or 0; any other value counts as collapsing.
     */
    public final int target;

    public ExpandStateListener(ExpandableLayout layout, int target) {
        this.layout = layout;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only the start is handled; setExpansion sets the end state from the last value.
        layout.state = target == 1 ? 2 : 1;
    }
}
