/*
 * Handles clicks on the main screen's controls, with index choosing the action. Index 0 closes the
 * activity, index 1 opens a search bottom sheet styled from the stored DARK_THEME flag, and any
 * other value starts SettingsActivity through the activity's result launcher.
 */
package app.ui.listeners;

import android.content.Context;
import com.belvifen.quran.somaliquran.R;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import dialog.SearchDialog;
import app.dialog.BottomSheetShowListener;
import app.dialog.SearchCallback;

import com.belvifen.quran.somaliquran.activity.QuranMainActivity;
import com.belvifen.quran.somaliquran.activity.SettingsActivity;

import java.util.HashMap;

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
                // Launching through the result launcher rather than startActivity sends the
                // settings result back to the activity.
                final Intent intent = new Intent(activity, SettingsActivity.class);
                final ActivityResultLauncher resultLauncher = activity.getResultLauncher();
                resultLauncher.launch(intent);
                break;
            }
            case 1: {
                int defaultTab = QuranMainActivity.DEFAULT_TAB;
                final SearchCallback searchCallback = new SearchCallback(activity);
                // A missing DARK_THEME key counts as false and picks the light sheet style.
                int theme = activity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getBoolean("DARK_THEME", false) ? R.style.SearchSheet_Dark : R.style.SearchSheet_Light;
                final SearchDialog dialog = new SearchDialog(activity, theme);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Window feature 1 is requested through the dialog's delegate before
                // setContentView, since window features must be requested before content is added.
                dialog.getDelegate().requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_search);
                // The show listener receives both the search callback and the dialog, so its setup
                // runs only once the sheet is shown.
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
