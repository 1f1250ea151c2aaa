/*
 * Handles taps on the settings screen, with the action given at construction choosing the
 * behaviour. Action 0 exits through ActivityHelper and finishes, 1 toggles the expandable panel
 * and its arrow, 2 opens a chooser for a feedback email, and 3, 4 or anything else store theme
 * mode 0, 1 or 2. Branches that read binding or applicationData throw an uninitialized-property
 * exception while that field is still null.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import helpers.ActivityHelper;

import com.belvifen.quran.somaliquran.activity.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the settings screen; action selects which button it serves.
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Fixed per listener, so each button gets its own instance; values outside 0 to 4 fall to the
     * default branch.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity ctx = activity;
        switch (action) {
            case 0:
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                // handleExit gets the activity before finish is called on it.
                ActivityHelper.handleExit(ctx);
                ctx.finish();
                break;
            case 1:
                // binding is checked again before each of its uses below.
                if (ctx.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // States 2 and 3 count as open, so the tap closes the panel.
                int state = ctx.binding.expandableLayout.state;
                if (state == 2 || state == 3) {
                    if (ctx.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Arrow rotation tracks the panel: 0 degrees with the panel closed, 180 with
                    // it open, set before setExpanded in both directions.
                    ctx.binding.expandArrow.setRotation(0.0f);
                    ctx.binding.expandableLayout.setExpanded(false, true);

                } else {
                    if (ctx.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ctx.binding.expandArrow.setRotation(180.0f);
                    ctx.binding.expandableLayout.setExpanded(true, true);
                }
                break;
            case 2:
                int index = SettingsActivity.DEFAULT_INDEX;
                // SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.fromParts("mailto", "feedback@mail.example", null));
                ctx.startActivity(Intent.createChooser(intent, "Feedback: Quran Persian"));
                break;
            case 3:
                if (ctx.applicationData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }
                // Theme mode is stored before finishWithResultDelayed, so the value is saved even
                // though the screen closes later.
                ctx.applicationData.setThemeMode(0);
                ctx.finishWithResultDelayed();
                break;
            case 4:
                if (ctx.applicationData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }
                ctx.applicationData.setThemeMode(1);
                ctx.finishWithResultDelayed();
                break;
            default:
                if (ctx.applicationData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }
                // Covers action 5 and any other value, negatives included.
                ctx.applicationData.setThemeMode(2);
                ctx.finishWithResultDelayed();
                break;
        }
    }
}
