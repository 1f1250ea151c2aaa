// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package logging;

import android.util.Log;

public final class AdsLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }
}
