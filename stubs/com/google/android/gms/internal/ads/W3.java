// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** Fetches the response to a request. */
public interface W3 {
    Z3 f(c4 request);
}
