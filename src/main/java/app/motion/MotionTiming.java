package app.motion;

import android.animation.TimeInterpolator;

import java.util.Objects;

/**
 * One property's timing in a MotionSpec.
 */
public final class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    /**
     * Interpolators compare by class, so two specs loaded from one resource are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so null is never equal.
        if (!(obj instanceof MotionTiming)) {
            return false;
        }
        MotionTiming other = (MotionTiming) obj;
        // Both timings must have an interpolator set, or this throws NullPointerException.
        return delay == other.delay && duration == other.duration && repeatCount == other.repeatCount
                && repeatMode == other.repeatMode && interpolator.getClass() == other.interpolator.getClass();
    }

    @Override
    public final int hashCode() {
        // Hashes the interpolator's class, as equals compares it, so equal timings hash alike.
        return Objects.hash(delay, duration, interpolator.getClass(), repeatCount, repeatMode);
    }
}
