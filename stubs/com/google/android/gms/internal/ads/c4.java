// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

import java.util.Map;

/** A request: its address and headers. */
public class c4 {
    public final String p;
    private final Map<String, String> headers;

    public c4(String url, Map<String, String> headers) {
        this.p = url;
        this.headers = headers;
    }

    public Map<String, String> c() {
        return headers;
    }
}
