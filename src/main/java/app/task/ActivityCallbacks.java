/*
 * Lifecycle callbacks whose every method does nothing, so its only state is token, which
 * HandlerPostTask kind 1 sets. The constructor ignores its activity argument.
 */
package app.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered while an activity is relaunched; token is the instance being torn down.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Typed as Object and null until set.
     */
    public Object token;

    public ActivityCallbacks(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
