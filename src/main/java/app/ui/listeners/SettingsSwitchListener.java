/*
 * Serves the settings screen as both an activity-result callback and a chip group listener. A
 * RESULT_OK from a launched screen makes the settings activity finish with a delayed result too.
 * Chip changes with index 1 set the translation mode, and any other index stores ARABIC_TYPE in
 * the APPLICATION preferences.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import com.belvifen.quran.somaliquran.R;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;

import com.belvifen.quran.somaliquran.activity.SettingsActivity;
import com.google.android.material.chip.ChipGroup;

public final class SettingsSwitchListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, ChipGroup.OnCheckedChangeListener
{
    public final SettingsActivity activity;
    public final int index;

    public SettingsSwitchListener(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        int i = SettingsActivity.DEFAULT_INDEX;
        // Any other result code leaves the settings screen open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            this.activity.finishWithResultDelayed();
        }
    }

    @Override
    public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {

        int mode = 0;
        final SettingsActivity settingsActivity = this.activity;

        switch (this.index) {
            case 1: {
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                AppSettings settings = settingsActivity.applicationData;
                if (settings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }

                // Example: checking chip_translation gives mode 3; any other checked id, including
                // View.NO_ID when nothing is checked, gives mode 0.
                settings.setMode(checkedId == R.id.chip_translation ? 3 : mode);
                return;
            }
            default: {
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                AppSettings settings = settingsActivity.applicationData;
                if (settings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }

                // ARABIC_TYPE is true for every checked id except western_arabic, so clearing the
                // selection also stores true.
                boolean arabicType = checkedId != R.id.western_arabic;
                SharedPreferences.Editor editor = ((SettingsActivity) settings.context).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
                editor.putBoolean("ARABIC_TYPE", arabicType);
                editor.apply();
            }
        }
    }
}
