// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import concurrent.ListenableTask;

public class Ww extends CompletableFuture<Object> implements ListenableTask {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, thrown) -> listener.run(), executor);
    }
}
