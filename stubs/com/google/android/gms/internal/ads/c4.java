// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

import java.util.Map;

/** A request: its address and headers. */
public abstract class c4 {
    public String p;

    public abstract Map<String, String> c();
}
