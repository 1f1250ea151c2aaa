// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrent.ListenableTask;

public final class xt {
    /** The input's value passed through the function, on the executor. */
    public static Ww L(Ww input, na function, Executor executor) {
        Ww output = new Ww();
        input.whenCompleteAsync((value, thrown) -> {
            if (thrown != null) {
                output.completeExceptionally(thrown);
            } else {
                output.complete(function.apply(value));
            }
        }, executor);
        return output;
    }

    /** The input's outcome, or a TimeoutException once the time is up. */
    public static ListenableTask M(Ww input, int timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        Ww output = new Ww();
        input.whenComplete((value, thrown) -> {
            if (thrown != null) {
                output.completeExceptionally(thrown);
            } else {
                output.complete(value);
            }
        });
        scheduler.schedule(() -> output.completeExceptionally(new TimeoutException()), timeout, unit);
        return output;
    }
}
