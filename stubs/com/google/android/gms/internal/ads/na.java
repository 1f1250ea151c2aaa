// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

/** Asks the connected cache service for a request's file; this stand-in's service has none. */
public final class na {
    public na(int kind, ja request) {
    }

    public Object apply(Object service) {
        return null;
    }
}
