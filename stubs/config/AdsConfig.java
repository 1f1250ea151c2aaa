// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package config;

import com.google.android.gms.internal.ads.g8;

import java.util.Collections;
import java.util.Map;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Map<String, Object> flags = Collections.singletonMap(g8.x4, 1000);
}
