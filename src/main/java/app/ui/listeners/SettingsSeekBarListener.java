/*
 * Saves a font size each time one of three seek bars moves: kind 0 writes FONT_SIZE, kind 1
 * TRANSLITERATION_FONT_SIZE and any other kind TRANSLATION_FONT_SIZE. Each branch maps progress to
 * a size, writes it as a float to the private APPLICATION preferences through the context held by
 * applicationData, then shows it in the matching label. The touch start and stop callbacks only
 * log.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

import app.settings.AppSettings;

import com.belvifen.quran.somaliquran.activity.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Font-size seek bars of the settings screen; kind selects which size is stored.
 */
public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Fixed per listener and read on every callback; only 0 and 1 have their own branches.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsSeekBarListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingsActivity ctx = activity;
        switch (kind) {
            case  0:
                if (ctx.applicationData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }
                // Each progress step adds 2sp to a base of 16, so progress 0 gives 16 and progress
                // 5 gives 26; the top size depends on the seek bar's maximum.
                int fontSize = progress * 2 + 16;
                AppSettings appSettings = ctx.applicationData;
                // The cast needs applicationData's context to be a SettingsActivity, otherwise a
                // ClassCastException is thrown before anything is stored.
                SharedPreferences.Editor editor = ((SettingsActivity) appSettings.context).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
                editor.putFloat("FONT_SIZE", fontSize);
                // apply writes the preferences in the background, so the label below updates
                // without waiting for the write.
                editor.apply();
                // binding is checked only after the save, so a missing binding still leaves the
                // new size stored.
                if (ctx.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ctx.binding.fontSizeText.setText(fontSize + "sp");

                break;
            case 1:
                if (ctx.applicationData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }
                // Same mapping as the main size: progress 3 gives 22.
                int translitFontSize = progress * 2 + 16;
                AppSettings appSettings2 = ctx.applicationData;
                SharedPreferences.Editor editor2 = ((SettingsActivity) appSettings2.context).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
                editor2.putFloat("TRANSLITERATION_FONT_SIZE", translitFontSize);
                editor2.apply();
                if (ctx.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ctx.binding.transliterationFontSizeText.setText(translitFontSize + "sp");
                break;
            // Handles kind 2 and every other value besides 0 and 1.
            default:
                if (ctx.applicationData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }
                int translationFontSize = progress * 2 + 16;
                AppSettings appSettings3 = ctx.applicationData;
                SharedPreferences.Editor editor3 = ((SettingsActivity) appSettings3.context).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
                editor3.putFloat("TRANSLATION_FONT_SIZE", translationFontSize);
                editor3.apply();
                if (ctx.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ctx.binding.translationFontSizeText.setText(translationFontSize + "sp");
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Logs at error level only; nothing is stored when touch starts.
        switch (kind) {
            case 0:
                Log.e("onStartTrackingTouch", "onStartTrackingTouch");
                break;
            case 1:
                Log.e("Start", "Tracking");
                break;
            default:

                Log.e("Start", "Tracking");
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Logs only; sizes were already saved in onProgressChanged.
        switch (kind) {
            case 0:
                Log.e("onStopTrackingTouch", "onStopTrackingTouch");
                break;
            case 1:
                Log.e("Stop", "Not Tracking");
                break;
            default:
                Log.e("Stop", "Not Tracking");
                break;
        }

    }
}
