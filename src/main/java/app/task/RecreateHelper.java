/*
 * Looks up private platform members used to relaunch an activity, once, when the class loads: two
 * fields of Activity and three methods of ActivityThread, two of them overloads of
 * performStopActivity with and without a trailing String. Each lookup makes its member accessible.
 * Any Throwable during a lookup leaves that member null, so callers must check each one before
 * use.
 */
package app.task;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The platform members that relaunch an activity before API 28, looked up once; each is null
 * where the platform lacks it.
 */
final class RecreateHelper {
    /**
     * Bound to the main looper, so whatever is posted to it runs on the UI thread, whichever
     * thread loads this class.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final Field mainThreadField = field("mMainThread");
    static final Field tokenField = field("mToken");
    static final Method performStopActivity = method("performStopActivity", IBinder.class, boolean.class, String.class);
    static final Method performStopActivityLegacy = method("performStopActivity", IBinder.class, boolean.class);
    static final Method requestRelaunchActivity = method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable th) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable th) {
            return null;
        }
    }
}
