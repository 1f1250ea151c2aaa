package app.ui.listeners;

import com.belvifen.quran.somaliquran.activity.SplashActivity;

/** Callback whose result the splash screen ignores. */
public final class SplashCallback implements j1.b_2 {
    /**
     * The update is discarded; only a static field of the splash activity is read.
     */
    @Override
    public final void a(j1.a_2 update) {
        int i = SplashActivity.DEFAULT_VALUE;
    }
}
