/*
 * Shared interpolator instances and linear interpolation helpers; MotionSpec swaps inflated
 * interpolators for the curve fields held here.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class MotionUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Holds a FastOutSlowInInterpolator; MotionSpec assigns it for both null and
     * AccelerateDecelerate interpolators.
     */
    public static final FastOutSlowInInterpolator accelerateDecelerateInterpolator = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator accelerateInterpolator = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator decelerateInterpolator = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolatorBasic = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return (f2 - f) * f3 + f;
    }

    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float currentFraction) {
        // Fractions at or outside the window pin to the end values, which also keeps a zero-width
        // window from dividing by zero. Inside the window the fraction is rescaled first: values 0
        // to 100 over window 0.2 to 0.6 at 0.4 give (0.4 - 0.2) / 0.4 = 0.5, so 50.
        return currentFraction <= startFraction ? startValue : currentFraction >= endFraction ? endValue : lerp(startValue, endValue, (currentFraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * Rounds only the scaled span and then adds the start, e.g. lerpInt(0.5f, 3, 8) is
     * Math.round(2.5f) + 3 = 6.
     */
    public static int lerpInt(float f, int i, int i2) {
        return Math.round(f * (i2 - i)) + i;
    }
}
