/*
 * Serves two callers through one host object. commitContent turns content inserted by an input
 * method into a ContentInfoCompat and offers it to a view's receive-content handling.
 * onActivityResult checks, after the settings screen returns RESULT_OK, whether the stored theme,
 * primary colour or language differs from the values the activity holds. When any differs, it
 * posts a DispatchRunnable to the main thread after 150 ms.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import app.textfield.ContentInfo;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import app.task.DispatchRunnable;

import com.belvifen.quran.somaliquran.activity.QuranMainActivity;

/**
 * host's type depends on the caller: the receiving View for commitContent, QuranMainActivity for
 * result callbacks, and AutoCompleteHolder when TouchExplorationListener reads it.
 */
public final class ActivityResultHelper implements ActivityResultCallback<ActivityResult>
{
    public final Object host;

    public ActivityResultHelper(Object host) {
        this.host = host;
    }

    /**
     * request.context must be a ContentInfo, since every step casts it. The result is false when
     * the permission request throws, and otherwise whatever the performReceiveContent check
     * yields.
     */
    public boolean commitContent(AppSettings request, int flags, Bundle options) {
        // Flag 1 asks for a read permission on the content before it is passed on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // A failed permission request aborts the insert before anything reaches the view.
            try {
                ((ContentInfo) request.context).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable inputContentInfo = (Parcelable) ((ContentInfo) request.context).getInfo();
            // The caller's bundle is copied rather than changed, and a missing one becomes an
            // empty bundle, so the extra goes into a bundle this method owns.
            if (options == null) {
                options = new Bundle();
            } else {
                options = new Bundle(options);
            }

            // The platform input-content object travels in the payload extras under this key, but
            // only when the grant flag was set.
            options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        ContentInfo content = (ContentInfo) request.context;
        // The clip holds one item, the content URI, described by the content's own description.
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(options);
        ContentInfoCompat payload = builder.build();
        // Reports success only when the view's receiver hands nothing back.
        return ViewCompat.performReceiveContent((View) this.host, payload) == null;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        int defaultTab = QuranMainActivity.DEFAULT_TAB;
        // Any other result code, such as the cancel from a back press, leaves the activity
        // untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            QuranMainActivity activity = (QuranMainActivity) this.host;
            // Compares the activity's darkTheme, primaryColor and language with the stored
            // DARK_THEME, PRIMARY_COLOR and LANGUAGE values, where a missing key counts as false,
            // 0 or "en". Only when all three match does the method return without action. Example:
            // darkTheme false with stored DARK_THEME true goes straight to the delayed post.
            if (activity.darkTheme == activity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getBoolean("DARK_THEME", false)) {
                if (activity.primaryColor == activity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("PRIMARY_COLOR", 0)) {
                    String language = activity.language;
                    String savedLanguage = PreferenceManager.getDefaultSharedPreferences(activity).getString("LANGUAGE", "en");
                    Intrinsics.checkNotNull(savedLanguage);
                    if (Intrinsics.areEqual(language, savedLanguage)) {
                        return;
                    }
                }
            }

            // The runnable gets code 1 and the activity, and runs on the main looper 150 ms later
            // instead of inside this callback.
            Handler handler = new Handler(Looper.getMainLooper());
            DispatchRunnable runnable = new DispatchRunnable(1, activity);
            handler.postDelayed(runnable, 150L);
        }

    }
}
