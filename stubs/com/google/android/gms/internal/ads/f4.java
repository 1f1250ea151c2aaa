// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** The remote cache reported an error. */
public final class f4 extends Exception {
    public f4(String message) {
        super(message);
    }
}
