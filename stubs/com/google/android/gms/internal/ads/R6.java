// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

/** Client of the remote cache service; the stand-in has no service, so it never connects. */
public final class R6 {
    public R6(int serviceId, Hj callbacks, oa failureListener, Context context, Looper looper) {
    }

    /** Connect: nothing answers, so the callbacks are never called. */
    public void n() {
    }
}
