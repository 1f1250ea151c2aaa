// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** Runs when a fetch ends; the stand-in holds no connection to release. */
public final class h_2 implements Runnable {
    public h_2(int kind, Object owner) {
    }

    @Override
    public void run() {
    }
}
