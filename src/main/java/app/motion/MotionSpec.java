/*
 * Turns an inflated animator resource into per-property timing data. createFromResource loads the
 * animator and hands it to fromAnimators: an AnimatorSet passes its child animations, and a single
 * animator is wrapped in a list. For each ObjectAnimator, fromAnimators stores its
 * PropertyValuesHolder array in propertyValues and a MotionTiming in timings, both keyed by
 * property name. Before an interpolator is stored, it is swapped for a shared curve held in
 * MotionUtils. Equality, hashing and toString look only at timings.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class MotionSpec {
    /**
     * Keyed by property name, so when two animators target the same property, the later one in the
     * list replaces the earlier entry; propertyValues follows the same rule.
     */
    public final SimpleArrayMap timings = new SimpleArrayMap(0);
    public final SimpleArrayMap propertyValues = new SimpleArrayMap(0);

    /**
     * Returns null instead of throwing, both when inflation yields null and for any exception.
     * That includes the IllegalArgumentException from fromAnimators when a child is not an
     * ObjectAnimator. Each such failure is logged with the id in hex.
     */
    public static MotionSpec createFromResource(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            // Only the set's direct children are read, so a nested AnimatorSet reaches
            // fromAnimators as a non-ObjectAnimator and the whole load returns null.
            if (animator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(animator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    public static MotionSpec fromAnimators(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            // One non-ObjectAnimator aborts the build with an exception, even if earlier entries
            // were already recorded; an empty list yields a spec with both maps empty.
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();
            SimpleArrayMap propertyMap = motionSpec.propertyValues;
            propertyMap.put(propertyName, values);
            String propertyName2 = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // Null or AccelerateDecelerate maps to the shared FastOutSlowIn curve. Accelerate and Decelerate
            // map to their curve equivalents. Any other interpolator is kept as is.
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = MotionUtils.accelerateInterpolator;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = MotionUtils.decelerateInterpolator;
                }
            } else {
                interpolator = MotionUtils.accelerateDecelerateInterpolator;
            }
            MotionTiming motionTiming = new MotionTiming();
            motionTiming.repeatCount = 0;
            motionTiming.repeatMode = 1;
            motionTiming.delay = startDelay;
            motionTiming.duration = duration;
            motionTiming.interpolator = interpolator;
            motionTiming.repeatCount = objectAnimator.getRepeatCount();
            motionTiming.repeatMode = objectAnimator.getRepeatMode();
            SimpleArrayMap timingMap = motionSpec.timings;
            timingMap.put(propertyName2, motionTiming);
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        // propertyValues is not compared, so two specs with the same timings but different value
        // holders are equal; hashCode uses timings alone to stay consistent with this.
        return this == obj || ((obj instanceof MotionSpec) && this.timings.equals(((MotionSpec) obj).timings));
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
