// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package runtime;

import android.os.Handler;
import android.os.Looper;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final Handler looperProvider = new Handler(Looper.getMainLooper());
}
