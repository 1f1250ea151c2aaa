package helpers;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The screens' glue to the ads and the window. The ads SDK here is a stand-in that shows no ad,
 * so each step leaves the screen as its layout and theme made it.
 */
public final class ActivityHelper {

    /**
     * Keeps nothing from the activity.
     */
    public ActivityHelper(Activity activity) {
    }

    /** The container stays empty: no ad is shown. */
    public static void setupAdView(ViewGroup container, Activity activity) {
    }

    /** The theme colours the status bar. */
    public static void setupStatusBar(Activity activity) {
    }

    /**
     * Leaves the screen unchanged.
     */
    public static void refresh(Activity activity) {
    }

    /**
     * The layout stays as inflated.
     */
    public static void setupLayout(ViewGroup layout, Activity activity) {
    }

    /** No closing ad is shown; the caller finishes the activity. */
    public static void beforeFinish(Activity activity) {
    }

    /** No exit ad is shown; the caller finishes the activity. */
    public static void handleExit(Activity activity) {
    }
}
