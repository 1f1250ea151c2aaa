package app.ui.listeners;

import app.task.DispatchRunnable;

import android.os.Handler;
import android.os.Looper;

import com.belvifen.quran.somaliquran.activity.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Coroutine body that posts the splash screen's next step after one second. */
public final class SplashDelayContinuation extends E2.f_2 implements K2.p_2 {
    public final SplashActivity activity;
    public SplashDelayContinuation(SplashActivity splashActivity, Continuation continuation) {
        super(continuation);
        this.activity = splashActivity;
    }
    @Override
    public final Continuation a(Continuation continuation, Object value) {
        return new SplashDelayContinuation(activity, continuation);
    }
    @Override
    public final Object e(Object scope, Object completion) {
        return ((SplashDelayContinuation) a((Continuation) completion, (S2.q_2) scope)).f(Unit.INSTANCE);
    }
    @Override
    public final Object f(Object result) {
        // Called first on the incoming result, before any scheduling is done.
        W2.b_2.S(result);
        // Posting to the main looper keeps the next splash step on the UI thread, and the 1000 ms
        // delay gives the splash a minimum one-second display.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(3, activity), 1000L);
        return Unit.INSTANCE;
    }
}
