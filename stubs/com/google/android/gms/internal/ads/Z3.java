// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A response: status, body and headers. */
public final class Z3 {
    public Z3(int statusCode, byte[] data, Map<String, String> headers, List<Map.Entry<String, String>> allHeaders, boolean notModified) {
    }

    public static List<Map.Entry<String, String>> a(Map<String, String> headers) {
        return new ArrayList<>(headers.entrySet());
    }
}
