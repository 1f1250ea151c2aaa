/*
 * Runs one of several small deferred jobs, picked by an integer kind fixed at construction,
 * against a single target object whose expected type depends on that kind. The jobs cover
 * text-field and popup refreshes, showing the soft keyboard, loading emoji font metadata,
 * refreshing bookmark lists and a download progress dialog, unpacking a bundled zip on the splash
 * screen, and restarting activities. Each run() call performs exactly one job and returns; nothing
 * is shared between instances except static helpers. The caller must pair each kind with a target
 * of the matching class, or the cast in that branch throws ClassCastException.
 */
package app.task;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BookmarkedVersesBinding;
import databinding.ListBinding;
import database.AyahLoader;
import database.BookDbHelper;
import app.dispatch.HandlerPostTask;
import app.download.SurahDownloader;
import app.emoji.EmojiCompatListener;
import app.emojidata.EmojiMetadataList;
import kotlin.io.CloseableKt;
import app.metadata.EmojiMetadataResult;
import app.quran.bookmarks.BookmarkedBooksFragment;
import app.quran.bookmarks.BookmarkedVersesFragment;
import app.quran.bookmarks.RecyclerFragment;
import app.text.StringsKt;
import app.textfield.AutoCompleteHolder;

import com.belvifen.quran.somaliquran.R;
import com.belvifen.quran.somaliquran.activity.QuranMainActivity;
import com.belvifen.quran.somaliquran.activity.SettingsActivity;
import com.belvifen.quran.somaliquran.activity.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class DispatchRunnable implements Runnable {
    /**
     * Receiver of the job; cast to a different class in each branch of run(), so its type must
     * agree with kind.
     */
    public final Object target;

    /**
     * Selects the branch in run(); values other than 0–8, 11, 15, 17 and 18 fall through to the
     * default TextInputLayout branch.
     */
    public final int kind;

    /**
     * Stores both values unchecked; a mismatched pair only fails later, when run() casts target.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind with one switch; every branch returns, so no two jobs ever run in the
     * same call.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Catch-all branch: kinds such as 9, 10, 12, 13, 14 or 16 land here and asks the
            // TextInputLayout's edit text for a new layout pass; getEditText() must not be null.
            default: {
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.getEditText().requestLayout();
                return;
            }
            case 18: {
                AutoCompleteHolder autoCompleteHolder = (AutoCompleteHolder) target;
                // Reads the popup state once so the same value is passed to updateVisibility and
                // then saved.
                final boolean isPopupShowing = autoCompleteHolder.textView.isPopupShowing();
                autoCompleteHolder.updateVisibility(isPopupShowing);
                // Saved only after updateVisibility has run, so during that call the field still
                // holds the previous state.
                autoCompleteHolder.lastPopupShowing = isPopupShowing;
                return;
            }
            case 17: {
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.setEndIconVisible(true);
                return;
            }
            // Shows the soft keyboard for the target view with the implicit flag.
            case 15: {
                View inputView = (View) target;
                Context context = inputView.getContext();
                // The class-based getSystemService overload needs API 23 or later.
                InputMethodManager imm = context.getSystemService(InputMethodManager.class);
                imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 11: {
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) target;
                // Exits at once when loader.u is null under the lock on loader.q, so no work is
                // done for a missing listener.
                synchronized (loader.q) {
                    if (loader.u == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    // Any throwable from here to the end of the try, including the explicit
                    // RuntimeExceptions, is routed to onFailed below.
                    FontInfo fontResult = loader.d();
                    final int resultCode = fontResult.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.q) {
                        }
                    }
                    // Any result code other than 0 is treated as failure, for example code 1
                    // yields the message "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadataResult metadataResult;
                    try {
                        // Opens the outer trace section; it is closed by the finally that encloses
                        // both the typeface and metadata steps, keeping begin and end calls
                        // balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.n;
                        FontInfo[] fontResults = new FontInfo[]{fontResult};
                        // The TraceCompat section begun here is ended by the plain
                        // Trace.endSection in the inner finally, so nesting stays matched even if
                        // createFromFontInfo throws.
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fontResults, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // Maps the font file behind the result's URI into a buffer; the metadata
                        // list is parsed from this buffer.
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.n, null, fontResult.getUri());
                        // Both a null buffer and a null typeface end the load as a failure rather
                        // than building a partial result.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            EmojiMetadataList metadataList = EmojiMetadataList.read(buffer);
                            metadataResult = new EmojiMetadataResult(typeface, metadataList);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The listener is read again under the lock, so a listener that became null
                    // since the first check is skipped.
                    synchronized (loader.q) {
                        EmojiCompatListener listener = loader.u;
                        if (listener != null) {
                            listener.onLoaded(metadataResult);
                        }
                    }
                    // loader.a() is called on both the success and failure paths, each time after
                    // the listener has been notified.
                    loader.a();
                    return;
                } catch (Throwable th) {
                    failure = th;
                }
                synchronized (loader.q) {
                    EmojiCompatListener listener = loader.u;
                    if (listener != null) {
                        listener.onFailed(failure);
                    }
                }
                loader.a();
                return;
            }
            // Rebuilds the activity's options menu; the framework calls the menu creation and
            // preparation callbacks again.
            case 8:
                Activity menuHostActivity = (Activity) target;
                menuHostActivity.invalidateOptionsMenu();
                return;
            case 7:
                SurahDownloader downloader = (SurahDownloader) target;
                final Dialog dialog = downloader.progressDialog;
                final ArrayList<?> list4 = downloader.downloadQueue;
                if (dialog != null) {
                    final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
                    if (progressBar != null) {
                        // Progress is completed items: with pendingCount 10 and 3 entries left in
                        // downloadQueue this sets 7.
                        final int progress = downloader.pendingCount - list4.size();
                        progressBar.setProgress(progress);
                    }
                }
                // The dialog field is read again; a null dialog or a missing view skips that
                // update without error.
                final Dialog progressDialog = downloader.progressDialog;
                if (progressDialog != null) {
                    final TextView progressLabel = (TextView) progressDialog.findViewById(R.id.progress_text);
                    if (progressLabel != null) {
                        // Label shows completed over total, so the same numbers give "7/10".
                        progressLabel.setText(downloader.pendingCount - list4.size() + "/" + downloader.pendingCount);
                    }
                }
                return;
            case 6:
                RecyclerFragment recyclerFragment = (RecyclerFragment) target;
                // Each step re-reads binding and skips when it or its list is null, so the branch
                // is harmless after the view is gone.
                ListBinding binding = recyclerFragment.binding;
                RecyclerView feedsList = binding != null ? (RecyclerView) binding.list : null;
                if (feedsList != null) {
                    // The layout manager is set before the adapter is attached.
                    feedsList.setLayoutManager(recyclerFragment.layoutManager);
                }
                ListBinding binding2 = recyclerFragment.binding;
                RecyclerView feedsList2 = binding2 != null ? (RecyclerView) binding2.list : null;
                if (feedsList2 != null) {
                    feedsList2.setAdapter(recyclerFragment.adapter);
                }
                // The item decoration is added only when useDecoration is set; repeated runs would
                // add it again each time.
                if (recyclerFragment.useDecoration) {
                    ListBinding binding3 = recyclerFragment.binding;
                    RecyclerView feedsList3 = binding3 != null ? (RecyclerView) binding3.list : null;
                    if (feedsList3 != null) {
                        feedsList3.addItemDecoration(recyclerFragment.decoration);
                    }
                }
                return;
            case 5:
                BookmarkedBooksFragment booksFragment = (BookmarkedBooksFragment) target;
                RecyclerView.Adapter notifier = booksFragment.adapter;
                if (notifier != null) {
                    // Reports the whole books list as inserted at position 0; an empty list gives
                    // a zero-length range.
                    notifier.notifyItemRangeInserted(0, booksFragment.books.size());
                }
                return;
            case 4:
                BookmarkedVersesFragment versesFragment = (BookmarkedVersesFragment) target;
                BookmarkedVersesBinding emptyState = versesFragment.binding;
                if (emptyState != null) {
                    final TextView emptyLabel = emptyState.emptyText;
                    // The empty label is shown only for an empty bookmarks list: with 3 bookmarks
                    // it becomes GONE, with 0 VISIBLE.
                    final boolean nonEmpty = versesFragment.bookmarks.size() > 0;
                    final int visibility = nonEmpty ? View.GONE : View.VISIBLE;
                    emptyLabel.setVisibility(visibility);
                }
                RecyclerView.Adapter notifier2 = versesFragment.adapter;
                if (notifier2 != null) {
                    // The adapter is told to refresh even when the binding is null.
                    notifier2.notifyDataSetChanged();
                }
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) target;
                // Boolean "QURAN" in the private "USER" preferences picks which of the two
                // extraction paths below runs.
                final boolean resumed = splashActivity.getSharedPreferences("USER", Context.MODE_PRIVATE).getBoolean("QURAN", false);
                final String dirPath = splashActivity.getApplicationInfo().dataDir;
                final int bufferSize = splashActivity.BUFFER_SIZE;
                if (resumed) {
                    try {
                        // Extraction happens only when the surah count is not 114 or the ayah
                        // count is not 6236; when both match the zip is skipped.
                        if (new BookDbHelper(splashActivity).getSurahs().size() != 114
                                || new AyahLoader(splashActivity).getAyahs().size() != 6236) {
                            final byte[] buffer3 = new byte[bufferSize];
                            InputStream inputStream = splashActivity.getAssets().open("QuranSomali_V2.zip");
                            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            try {
                                while (true) {
                                    ZipEntry entry = zipInputStream.getNextEntry();
                                    if (entry == null) {
                                        break;
                                    }
                                    String entryName = entry.getName();
                                    // Drops everything up to and including the first slash, so an
                                    // entry "root/data/x.db" is written to dataDir/data/x.db.
                                    String fileName = entryName.substring(StringsKt.indexOfIgnoreCase(entryName, 0, "/", false) + 1);
                                    File file = new File(dirPath, fileName);
                                    // Directory entries are created themselves; file entries need
                                    // their parent directory, which mkdirs creates when missing.
                                    File dir = entry.isDirectory() ? file : file.getParentFile();
                                    if (!dir.isDirectory() && !dir.mkdirs()) {
                                        throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                                    }
                                    if (!entry.isDirectory()) {
                                        // Each file entry is copied in bufferSize chunks until
                                        // read returns -1, which marks the end of the current
                                        // entry, not the whole archive.
                                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                                        try {
                                            while (true) {
                                                int count = zipInputStream.read(buffer3);
                                                if (count == -1) {
                                                    break;
                                                }
                                                fileOutputStream.write(buffer3, 0, count);
                                            }
                                        } finally {
                                            fileOutputStream.close();
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                // Closes the zip stream, attaching any close failure to the
                                // original throwable, then rethrows it to the surrounding catch.
                                CloseableKt.closeFinally(zipInputStream, th);
                                throw th;
                            }
                            // Reached only when every entry was read, closing the stream on the
                            // normal path.
                            zipInputStream.close();
                        }
                    } catch (Exception e) {
                        // Extraction failures are ignored; the main screen opens anyway.
                    }
                } else if (new BookDbHelper(splashActivity).getSurahs().size() != 114
                        || new AyahLoader(splashActivity).getAyahs().size() != 6236) {
                    // Same extraction as the first path, but here exceptions from the count checks
                    // are not caught and propagate out of run().
                    final byte[] buffer4 = new byte[bufferSize];
                    InputStream inputStream2;
                    try {
                        inputStream2 = splashActivity.getAssets().open("QuranSomali_V2.zip");
                    } catch (IOException e) {
                        // An IOException from opening the asset is rethrown unchecked, so a
                        // missing asset stops this branch before the main screen opens.
                        throw sneakyThrow(e);
                    }
                    try {
                        ZipInputStream zipInputStream2 = new ZipInputStream(inputStream2);
                        try {
                            while (true) {
                                ZipEntry entry2 = zipInputStream2.getNextEntry();
                                if (entry2 == null) {
                                    break;
                                }
                                String entryName2 = entry2.getName();
                                String fileName2 = entryName2.substring(StringsKt.indexOfIgnoreCase(entryName2, 0, "/", false) + 1);
                                File newFile = new File(dirPath, fileName2);
                                File dir2 = entry2.isDirectory() ? newFile : newFile.getParentFile();
                                if (!dir2.isDirectory() && !dir2.mkdirs()) {
                                    throw new FileNotFoundException("Invalid path: " + dir2.getAbsolutePath());
                                }
                                if (!entry2.isDirectory()) {
                                    FileOutputStream fileOutputStream2 = new FileOutputStream(newFile);
                                    try {
                                        while (true) {
                                            int count2 = zipInputStream2.read(buffer4);
                                            if (count2 == -1) {
                                                break;
                                            }
                                            fileOutputStream2.write(buffer4, 0, count2);
                                        }
                                    } finally {
                                        fileOutputStream2.close();
                                    }
                                }
                            }
                        } catch (Throwable th2) {
                            // Mirrors the first path: close with the failure attached, rethrow,
                            // and let the outer catch swallow any Exception.
                            CloseableKt.closeFinally(zipInputStream2, th2);
                            throw th2;
                        }
                        zipInputStream2.close();
                    } catch (Exception e2) {
                        // Extraction failures are ignored; the main screen opens anyway.
                    }
                }
                // Reached after either path unless an exception escaped, then replaces the splash
                // screen with the main screen.
                splashActivity.startActivity(new Intent(splashActivity, QuranMainActivity.class));
                splashActivity.finish();
                return;
            // Restarts the settings screen with a new instance of itself, using a fade in and fade
            // out instead of the default animation.
            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Intent intent = new Intent(settingsActivity, SettingsActivity.class);
                settingsActivity.startActivity(intent);
                int enterAnim2 = R.anim.fade_in;
                int exitAnim2 = R.anim.fade_out;
                // Called right after startActivity so the override applies to this transition.
                settingsActivity.overridePendingTransition(enterAnim2, exitAnim2);
                settingsActivity.finish();
                return;
            // Same restart pattern as kind 2, applied to the main screen.
            case 1:
                QuranMainActivity mainActivity = (QuranMainActivity) target;
                Intent intent2 = new Intent(mainActivity, QuranMainActivity.class);
                mainActivity.startActivity(intent2);
                final int enterAnim = R.anim.fade_in;
                final int exitAnim = R.anim.fade_out;
                mainActivity.overridePendingTransition(enterAnim, exitAnim);
                mainActivity.finish();
                return;
            // Recreates the activity, using a reflective relaunch path on some older API levels
            // and a plain recreate otherwise.
            case 0:
                Activity activity = (Activity) target;
                // A finishing activity is left alone rather than recreated.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 on, plain recreate() is used directly.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // API 26 and 27 need the reflective relaunch method; other older levels use
                // recreate() between the two posted tasks.
                final boolean isOAndCallbacksBreak = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                final Method relaunchMethod = RecreateHelper.requestRelaunchActivity;
                // The special path needs a relaunch method on API 26 and 27, and on every older
                // level at least one of the two stop methods; otherwise the plain recreate below
                // runs.
                if ((!isOAndCallbacksBreak || relaunchMethod != null)
                        && (RecreateHelper.performStopActivity != null || RecreateHelper.performStopActivityLegacy != null)) {
                    try {
                        // A null token or null activity thread skips the special path and ends in
                        // the plain recreate below.
                        final Object token = RecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = RecreateHelper.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                // The callbacks object is registered with the application before
                                // the relaunch so it is in place when the relaunch begins.
                                ActivityCallbacks activityCallbacks = new ActivityCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(activityCallbacks);
                                Handler handler = RecreateHelper.mainHandler;
                                // Queued on the helper's handler before relaunching, so it runs
                                // after the current message finishes.
                                handler.post(new HandlerPostTask(activityCallbacks, token, 1, false));
                                try {
                                    // If anything in this block throws, the finally still posts
                                    // the second task and control then reaches the plain recreate
                                    // below.
                                    if (isOAndCallbacksBreak) {
                                        // API 26 and 27 relaunch through the reflective method
                                        final Object[] objArr = new Object[9];
                                        objArr[0] = token;
                                        objArr[1] = null;
                                        objArr[2] = null;
                                        objArr[3] = 0;
                                        objArr[4] = Boolean.FALSE;
                                        objArr[5] = null;
                                        objArr[6] = null;
                                        objArr[7] = Boolean.FALSE;
                                        objArr[8] = Boolean.FALSE;
                                        relaunchMethod.invoke(activityThread, objArr);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Always queued after the first task, since posts to one
                                    // handler run in order, even when the relaunch throws.
                                    handler.post(new HandlerPostTask(application, activityCallbacks, 2, false));
                                }
                                return;
                            }
                        }
                    } catch (Throwable th6) {
                        // Falls back to a plain recreate below.
                    }
                }
                // Fallback for all cases the special path did not handle.
                activity.recreate();
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so T is inferred as RuntimeException at the call site and a
        // checked exception escapes run(); the method never returns, and its return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
