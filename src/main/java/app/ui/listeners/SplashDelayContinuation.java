/*
 * Coroutine body that, once run, posts a DispatchRunnable built with 3 and the splash activity to
 * the main looper with a one-second delay. create makes a new instance holding the same activity
 * for each start, and invoke runs create and then invokeSuspend. invokeSuspend rethrows a failed
 * result before scheduling anything.
 */
package app.ui.listeners;

import app.task.DispatchRunnable;

import android.os.Handler;
import android.os.Looper;

import com.belvifen.quran.somaliquran.activity.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that posts the splash screen's next step after one second. */
public final class SplashDelayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public SplashDelayContinuation(SplashActivity splashActivity, Continuation continuation) {
        // Arity 2 matches the scope and completion arguments of invoke.
        super(2, continuation);
        this.activity = splashActivity;
    }
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashDelayContinuation(activity, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashDelayContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so nothing gets posted.
        ResultKt.throwOnFailure(result);
        // The coroutine never suspends; the Handler does the waiting, so the post still runs if
        // the coroutine's scope is cancelled after this returns.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(3, activity), 1000L);
        return Unit.INSTANCE;
    }
}
