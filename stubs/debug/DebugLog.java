// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package debug;

import android.util.Log;

public final class DebugLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
