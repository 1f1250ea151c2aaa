/*
 * Inflates the settings layout without a parent and looks up each of its views by id once, keeping
 * them as final fields so the settings screen can reach them without searching again. The
 * constructor is private, so inflate is the only way to get one. inflate casts the layout's root
 * to RelativeLayout, so a layout with another root fails there with a ClassCastException. Every
 * field is filled by findViewById on that root, so an id absent from the layout leaves its field
 * null rather than failing at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvifen.quran.somaliquran.R;
import com.belvifen.quran.somaliquran.animator.ExpandableLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of the settings screen (layout activity_settings). */
public final class SettingsBinding {
    public final RelativeLayout root;
    public final View themeButton;
    public final View button1;
    public final View button2;
    public final View button3;
    public final View button4;
    public final View button5;
    public final ImageView button3Check;
    public final ImageView button4Check;
    public final ImageView button5Check;
    public final ImageView expandArrow;
    public final SwitchMaterial darkThemeSwitch;
    public final SwitchMaterial autoSwitch;
    public final SwitchMaterial transliterationSwitch;
    public final ChipGroup mainSwitch;
    public final ChipGroup translationChipGroup;
    public final ExpandableLayout expandableLayout;
    public final TextView fontSizeText;
    public final TextView transliterationFontSizeText;
    public final TextView translationFontSizeText;
    public final SeekBar fontSizeSeekBar;
    public final SeekBar transliterationSeekBar;
    public final SeekBar translationSeekBar;

    private SettingsBinding(RelativeLayout root) {
        this.root = root;
        themeButton = root.findViewById(R.id.themeButton);
        button1 = root.findViewById(R.id.button1);
        button2 = root.findViewById(R.id.button2);
        button3 = root.findViewById(R.id.button3);
        button4 = root.findViewById(R.id.button4);
        button5 = root.findViewById(R.id.button5);
        // findViewById takes its type from the field it is assigned to, so a view of another class
        // under one of these ids throws a ClassCastException on its line rather than later.
        button3Check = root.findViewById(R.id.button3Check);
        button4Check = root.findViewById(R.id.button4Check);
        button5Check = root.findViewById(R.id.button5Check);
        expandArrow = root.findViewById(R.id.expandArrow);
        darkThemeSwitch = root.findViewById(R.id.darkThemeSwitch);
        autoSwitch = root.findViewById(R.id.autoSwitch);
        transliterationSwitch = root.findViewById(R.id.transliterationSwitch);
        mainSwitch = root.findViewById(R.id.mainSwitch);
        translationChipGroup = root.findViewById(R.id.translationChipGroup);
        expandableLayout = root.findViewById(R.id.expandableLayout);
        fontSizeText = root.findViewById(R.id.fontSizeText);
        transliterationFontSizeText = root.findViewById(R.id.transliterationFontSizeText);
        translationFontSizeText = root.findViewById(R.id.translationFontSizeText);
        fontSizeSeekBar = root.findViewById(R.id.fontSizeSeekBar);
        transliterationSeekBar = root.findViewById(R.id.transliterationSeekBar);
        translationSeekBar = root.findViewById(R.id.translationSeekBar);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater returns the layout's own root, unattached, and builds no
        // layout params for it; the caller attaches root afterwards, for example with
        // setContentView.
        return new SettingsBinding((RelativeLayout) inflater.inflate(R.layout.activity_settings, null, false));
    }
}
