// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** A request to the remote cache: address and flattened headers. */
public final class ja {
    public ja(String url, String[] headerKeys, String[] headerValues) {
    }
}
