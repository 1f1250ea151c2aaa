// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

public final class Vc {
    /** Version code of this stand-in. */
    public static final int a = 1;
}
