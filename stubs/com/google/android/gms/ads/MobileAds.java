// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Initializes nothing and reports the status to the listener at once. */
    public static void a(Context context, j1.b_2 listener) {
        listener.a(new j1.a_2());
    }
}
