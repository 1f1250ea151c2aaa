package app.ui.listeners;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.C_2;

import app.bottomsheet.SearchDialog;
import app.dialog.BottomSheetShowListener;
import app.dialog.SearchCallback;
import app.dialog.SheetCallback;

import com.belvifen.quran.somaliquran.activity.QuranMainActivity;
import com.belvifen.quran.somaliquran.activity.SettingsActivity;

import java.util.HashMap;

/**
 * index 0 finishes the activity, 1 opens the search sheet, and any other value launches
 * SettingsActivity for a result.
 */
public final class QuranMainClickListener implements View.OnClickListener
{
    public final int index;
    public final QuranMainActivity activity;

    public QuranMainClickListener(QuranMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final QuranMainActivity activity = this.activity;
        switch (this.index) {
            default: {
                final Intent intent = new Intent(activity, SettingsActivity.class);
                final androidx.activity.result.c_2 resultLauncher = activity.resultLauncher;
                final androidx.activity.result.g registry = resultLauncher.n;
                final HashMap requestCodes = registry.b;
                final String key = resultLauncher.l;
                final Integer requestCode = (Integer) requestCodes.get(key);
                final C_2 contract = resultLauncher.m;
                // A missing request code means the launcher was never registered, which throws
                // instead of launching.
                if (requestCode != null) {
                    // The key is marked before launching and unmarked if launching throws, so a
                    // failed launch leaves no pending entry.
                    registry.d.add(key);
                    try {
                        registry.b(requestCode, contract, intent);
                    }
                    catch (Exception e) {
                        registry.d.remove(key);
                        throw e;
                    }
                }
                else {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + intent + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                break;
            }
            case 1: {
                int defaultTab = QuranMainActivity.DEFAULT_TAB;
                final SearchCallback searchCallback = new SearchCallback(activity);
                // The sheet theme follows the stored DARK_THEME flag, false when unset.
                int theme = activity.getSharedPreferences("APPLICATION", 0).getBoolean("DARK_THEME", false) ? 2131887255 : 2131887254;
                if (theme == 0) {
                    final TypedValue typedValue = new TypedValue();
                    if (activity.getTheme().resolveAttribute(2130968712, typedValue, true)) {
                        theme = typedValue.resourceId;
                    }
                    else {
                        theme = 2131886669;
                    }
                }
                final SearchDialog dialog = new SearchDialog(activity, theme);
                dialog.cancelable = true;
                dialog.canceledOnTouchOutside = true;
                dialog.sheetCallback = new SheetCallback(dialog);
                // Window features must be requested before setContentView is called.
                dialog.getDelegate().requestWindowFeature(1);
                dialog.edgeToEdgeEnabled = dialog.getContext().getTheme().obtainStyledAttributes(new int[] { 2130969029 }).getBoolean(0, false);
                dialog.setContentView(2131558552);
                // The show listener is set before show so that it runs for this showing.
                dialog.setOnShowListener(new BottomSheetShowListener(searchCallback, dialog));
                dialog.show();
                break;
            }
            case 0: {
                int defaultTab = QuranMainActivity.DEFAULT_TAB;
                activity.finish();
                break;
            }
        }
    }
}
