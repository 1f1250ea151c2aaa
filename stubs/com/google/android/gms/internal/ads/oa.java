// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** Connection failure listener; never called, as the stand-in's service never answers. */
public final class oa {
    public oa(je result) {
    }
}
