// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** A future completed by whoever holds it. */
public final class je extends Ww {
}
