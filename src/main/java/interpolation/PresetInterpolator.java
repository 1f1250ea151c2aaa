package interpolation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The curve the expandable panel moves on. Preset 1, the only one asked for, is the eased
 * fast-out-slow-in curve.
 */
public final class PresetInterpolator extends FastOutSlowInInterpolator {

    /**
     * preset is not read; every instance gives the same curve.
     */
    public PresetInterpolator(int preset) {
    }
}
