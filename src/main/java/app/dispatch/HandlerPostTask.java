package app.dispatch;

import android.app.Application;

import app.task.ActivityCallbacks;

/**
 * A step posted around an activity relaunch: kind 1 hands the callbacks the token of the instance
 * being recreated, kind 2 unregisters the callbacks from the application.
 */
public final class HandlerPostTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public HandlerPostTask(Object target, Object value, int kind, boolean unused) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 1 unregisters, so target must then be the Application and value the
        // callbacks; a wrong pairing throws ClassCastException.
        if (this.kind == 1) {
            ((ActivityCallbacks) this.target).token = this.value;
        } else {
            ((Application) this.target).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.value);
        }
    }
}
