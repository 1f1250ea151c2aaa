// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ie {
    /** Runs a task on the calling thread. */
    public static final Executor a = Runnable::run;

    /** Runs timers on one daemon thread. */
    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });
}
