/*
 * Writes checkbox and switch changes on the settings screen back into app state. Kind 2 stores the
 * TRANSLITERATION flag, and kind 1 stores DARK_THEME and then has the activity finish with a
 * delayed result. Kind 0 toggles translation: on, it checks the translation chip, sets mode 3 and
 * expands the layout; off, it sets mode 0 and collapses it. Preferences are reached through
 * applicationData.context, which must be a SettingsActivity.
 */
package app.ui.listeners;

import android.content.Context;
import com.belvifen.quran.somaliquran.R;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.databinding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;

import com.belvifen.quran.somaliquran.activity.SettingsActivity;
import com.belvifen.quran.somaliquran.animator.ExpandableLayout;

/**
 * kind fixes the setting and the target type: 0, 1 and 2 need a SettingsActivity, and anything
 * else does nothing.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Typed as KeyEvent.Callback, which activities implement; each handled case casts it to
     * SettingsActivity.
     */
    public final KeyEvent.Callback target;
    public final int kind;

    public SettingsCheckListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            // applicationData and binding are late-set fields; reading one before the activity
            // sets it raises UninitializedPropertyAccessException, and the throw null after that
            // call is never reached.
            case 2: {
                final SettingsActivity settingsActivity = (SettingsActivity)target;
                final AppSettings applicationData = settingsActivity.applicationData;
                if (applicationData != null) {
                    final SharedPreferences.Editor edit = ((SettingsActivity) applicationData.context).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("TRANSLITERATION", isChecked);
                    edit.apply();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                throw null;
            }
            case 1: {
                final SettingsActivity settingsActivity = (SettingsActivity)target;
                final AppSettings applicationData2 = settingsActivity.applicationData;
                if (applicationData2 != null) {
                    final SharedPreferences.Editor edit2 = ((SettingsActivity) applicationData2.context).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
                    edit2.putBoolean("DARK_THEME", isChecked);
                    edit2.apply();
                    // Only the theme switch ends the settings screen; kinds 0 and 2 leave it open.
                    settingsActivity.finishWithResultDelayed();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                throw null;
            }
            case 0: {
                final SettingsActivity settingsActivity = (SettingsActivity)target;
                if (isChecked) {
                    final SettingsBinding binding = settingsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Checks the translation chip so the chip group shows the same choice as the
                    // mode set next.
                    binding.translationChipGroup.check(R.id.chip_translation);
                    final AppSettings applicationData3 = settingsActivity.applicationData;
                    if (applicationData3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                        throw null;
                    }
                    // Mode 3 is the value SettingsSwitchListener sets for the translation chip,
                    // and mode 0 below is its value for any other chip, so both controls agree.
                    applicationData3.setMode(3);
                    final SettingsBinding binding2 = settingsActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ExpandableLayout expandableLayout = binding2.expandableLayout;
                    int state = ExpandableLayout.DEFAULT_STATE;
                    // The layout opens when the switch turns on; the branch below closes it when
                    // the switch turns off.
                    expandableLayout.setExpanded(true, true);
                    break;
                }
                final AppSettings applicationData4 = settingsActivity.applicationData;
                if (applicationData4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }
                // Switch off: mode 0 and the layout collapses.
                applicationData4.setMode(0);
                final SettingsBinding binding3 = settingsActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ExpandableLayout collapsibleLayout = binding3.expandableLayout;
                int collapsedState = ExpandableLayout.DEFAULT_STATE;
                collapsibleLayout.setExpanded(false, true);
                break;
            }
        }
    }
}
