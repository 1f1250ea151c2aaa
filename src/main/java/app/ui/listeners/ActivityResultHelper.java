package app.ui.listeners;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;

import app.bookmarks.BookmarkCallbacks;
import app.input.InputContentWrapper;
import app.internal.Intrinsics;
import app.settings.AppSettings;
import app.task.DispatchRunnable;
import app.view.ContentInfoBuilder;
import app.view.LegacyContentInfoBuilder;
import app.view.ReceivedContent;
import app.view.ViewHelper;
import app.widget.ContentReceiverView;

import com.belvifen.quran.somaliquran.activity.QuranMainActivity;

/**
 * host's type depends on the caller: ContentReceiverView for commitContent, QuranMainActivity for
 * result callbacks, and AutoCompleteHolder when TouchExplorationListener reads it.
 */
public final class ActivityResultHelper implements androidx.activity.result.b_2
{
    public final Object host;

    public ActivityResultHelper(Object host) {
        this.host = host;
    }

    public boolean commitContent(AppSettings request, int flags, Bundle options) {
        // Flag 1 asks for a read permission on the content before it is passed on
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            // A failed permission request drops the content and reports false.
            try {
                ((InputContentWrapper) request.context).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable inputContentInfo = (Parcelable) ((InputContentWrapper) request.context).getInfo();
            // The caller's bundle is copied rather than changed; a null one becomes a new empty
            // bundle.
            if (options == null) {
                options = new Bundle();
            } else {
                options = new Bundle(options);
            }

            options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        InputContentWrapper content = (InputContentWrapper) request.context;
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoBuilder builder;
        // Both branches set the same clip and source 2, so only the builder type differs by SDK.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new BookmarkCallbacks(clip, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }

        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(options);
        ReceivedContent payload = builder.build();
        // Reports success only when receiveContent hands nothing back.
        return ViewHelper.receiveContent((ContentReceiverView) this.host, payload) == null;
    }

    @Override
    public void l(Object result) {
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        int defaultTab = QuranMainActivity.DEFAULT_TAB;
        // -1 is Activity.RESULT_OK; any other result leaves the activity as it is.
        if (activityResult.n == -1) {
            QuranMainActivity activity = (QuranMainActivity) this.host;
            // Returns early only when dark theme, primary color and language all still match the
            // stored values; any change schedules the runnable.
            if (activity.darkTheme == activity.getSharedPreferences("APPLICATION", 0).getBoolean("DARK_THEME", false)) {
                if (activity.primaryColor == activity.getSharedPreferences("APPLICATION", 0).getInt("PRIMARY_COLOR", 0)) {
                    String language = activity.language;
                    // LANGUAGE comes from the default preferences file and the other two from
                    // APPLICATION; a missing language counts as en.
                    String savedLanguage = PreferenceManager.getDefaultSharedPreferences(activity).getString("LANGUAGE", "en");
                    Intrinsics.checkNotNull(savedLanguage);
                    if (Intrinsics.areEqual(language, savedLanguage)) {
                        return;
                    }
                }
            }

            // Posted to the main looper after a 150 ms delay rather than run at once.
            Handler handler = new Handler(Looper.getMainLooper());
            DispatchRunnable runnable = new DispatchRunnable(1, activity);
            handler.postDelayed(runnable, 150L);
        }

    }
}
