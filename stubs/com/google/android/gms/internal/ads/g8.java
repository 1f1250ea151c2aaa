// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** Flag names. */
public final class g8 {
    /** Milliseconds the remote cache is waited for. */
    public static final String x4 = "http_assets_cache_timeout_ms";
}
