// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** Connection callbacks; never called, as the stand-in's service never connects. */
public final class Hj {
    public Hj(Object owner, je result, int kind, boolean flag) {
    }
}
