/*
 * Robolectric tests for the settings screen and its effect on other screens. Each control writes
 * the APPLICATION preferences at once. A reopened SettingsActivity shows the stored values again,
 * and a later SurahActivity reads them for its verse rows. Colour and theme changes end the screen
 * with RESULT_OK 150 ms later. When the main screen receives that result it finishes and starts
 * itself again in the new colour.
 */
package com.belvifen.quran.somaliquran.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.databinding.SettingsBinding;
import com.belvifen.quran.somaliquran.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * The preferences file every settings control writes to, read back by the assertions.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION", 0);
    }

    /**
     * Opens settings with no intent, so no result is expected by a caller.
     */
    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Advances the main looper's fake clock, letting delayed posts and animations run.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The result comes 150 ms after the change, not at once. */
    private static void assertFinishesWithOk(SettingsActivity activity) {
        // Must be called right after the change, before the 150 ms have passed.
        assertFalse(activity.isFinishing());
        idle(150);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void colourChosenFromTheMainScreenBringsItBackInThatColour() {
        QuranMainActivity main = LaunchTest.launch();
        main.getBinding().thirdIcon.performClick();
        // Takes the intent that was started for a result, so settings can be built from it and the
        // result returned to main.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, request).setup().get();
        settings.binding.button4.performClick();
        // button4 stores colour index 1.
        assertEquals(1, prefs().getInt("PRIMARY_COLOR", 0));
        assertFinishesWithOk(settings);

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        // Main reacts 150 ms after the result, not at once.
        idle(150);
        assertTrue(main.isFinishing());
        // Builds the restarted main screen from the intent the old one started.
        QuranMainActivity again = Robolectric.buildActivity(QuranMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TypedValue primary = new TypedValue();
        again.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The new screen's theme resolves colorPrimary to blue, the colour chosen with index 1.
        assertEquals(again.getColor(R.color.blue), primary.data);
    }

    @Test
    public void otherColoursAndDarkThemeStoreAndReturnOk() {
        int[] ids = {R.id.button3, R.id.button5};
        int[] checks = {R.id.button3Check, R.id.button5Check};
        for (int i = 0; i < 2; i++) {
            SettingsActivity activity = open();
            activity.findViewById(ids[i]).performClick();
            // button3 stores index 0 and button5 index 2, hence i * 2.
            assertEquals(i * 2, prefs().getInt("PRIMARY_COLOR", -1));
            assertFinishesWithOk(activity);
            SettingsActivity reopened = open();
            // Only the chosen colour's check mark shows when the screen is reopened.
            assertEquals(View.VISIBLE, reopened.findViewById(checks[i]).getVisibility());
            assertEquals(View.GONE, reopened.binding.button4Check.getVisibility());
        }
        SettingsActivity activity = open();
        activity.binding.darkThemeSwitch.performClick();
        // Dark theme follows the same store-and-return-OK path as a colour.
        assertTrue(prefs().getBoolean("DARK_THEME", false));
        assertFinishesWithOk(activity);
        assertTrue(open().binding.darkThemeSwitch.isChecked());
    }

    @Test
    public void eachControlStoresItsValueAndTheScreenShowsItAgain() {
        SettingsBinding b = open().binding;
        // Defaults: font progress 6 shows as 28 sp.
        assertEquals(6, b.fontSizeSeekBar.getProgress());
        assertEquals("28sp", b.fontSizeText.getText().toString());
        assertEquals(1, b.translationSeekBar.getProgress());
        // The Arabic-Indic chip is checked by default.
        assertEquals(R.id.arabic_indic, b.mainSwitch.getCheckedChipId());
        b.transliterationSwitch.performClick();
        b.root.findViewById(R.id.western_arabic).performClick();
        // A size is 16 + 2 × progress sp: 3 gives 22, 0 gives 16 and 10 gives 36.
        b.fontSizeSeekBar.setProgress(3);
        b.transliterationSeekBar.setProgress(0);
        b.translationSeekBar.setProgress(10);
        // Turning autoSwitch off stores TRANSLATION 0.
        b.autoSwitch.performClick();
        assertFalse(prefs().getBoolean("TRANSLITERATION", true));
        // Choosing Western Arabic stores ARABIC_TYPE false.
        assertFalse(prefs().getBoolean("ARABIC_TYPE", true));
        assertEquals(22f, prefs().getFloat("FONT_SIZE", 0), 0);
        assertEquals(16f, prefs().getFloat("TRANSLITERATION_FONT_SIZE", 0), 0);
        assertEquals(36f, prefs().getFloat("TRANSLATION_FONT_SIZE", 0), 0);
        assertEquals("36sp", b.translationFontSizeText.getText().toString());
        assertEquals(0, prefs().getInt("TRANSLATION", 3));

        SettingsBinding again = open().binding;
        assertFalse(again.transliterationSwitch.isChecked());
        assertEquals(R.id.western_arabic, again.mainSwitch.getCheckedChipId());
        assertEquals(3, again.fontSizeSeekBar.getProgress());
        assertEquals("22sp", again.fontSizeText.getText().toString());
        assertEquals(0, again.transliterationSeekBar.getProgress());
        assertEquals("16sp", again.transliterationFontSizeText.getText().toString());
        assertEquals(10, again.translationSeekBar.getProgress());
        assertFalse(again.autoSwitch.isChecked());
        // State 0 is the settled state reached after autoSwitch is turned off, and a reopened
        // screen starts in it.
        assertEquals(0, again.expandableLayout.state);
        again.root.findViewById(R.id.arabic_indic).performClick();
        // Choosing Arabic-Indic again stores ARABIC_TYPE true.
        assertTrue(prefs().getBoolean("ARABIC_TYPE", false));
    }

    @Test
    public void storedSettingsChangeTheVerseRows() {
        SettingsBinding b = open().binding;
        b.transliterationSwitch.performClick();
        b.fontSizeSeekBar.setProgress(3);
        b.translationSeekBar.setProgress(2);
        // Opens the surah screen only after the preferences are written, so its rows read the new
        // values.
        SurahActivity surah = SurahScreenTest.open();
        View row = SurahScreenTest.list(surah).findViewHolderForAdapterPosition(5).itemView;
        // Text sizes are stored in pixels, so sp values are scaled by scaledDensity before
        // comparing.
        float sp = surah.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(22 * sp, ((TextView) row.findViewById(R.id.verse_count)).getTextSize(), 0.01);
        TextView translation = row.findViewById(R.id.arabic_text);
        // Translation progress 2 gives 20 sp on the view holding the translation text.
        assertEquals(20 * sp, translation.getTextSize(), 0.01);
        assertTrue(translation.getText().toString().startsWith("Those are upon"));
        // With transliteration off, the word_translation view is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.word_translation).getVisibility());
    }

    @Test
    public void headerAndTranslationControlsExpandAndCollapseThePanel() {
        SettingsBinding b = open().binding;
        // The panel starts in state 3. Clicks move it through 1 to 0 and through 2 to 3, settling
        // within 400 ms of fake time.
        assertEquals(3, b.expandableLayout.state);
        b.button1.performClick();
        assertEquals(1, b.expandableLayout.state);
        // The arrow turns at once to 0 degrees in state 1 and 180 degrees in state 2.
        assertEquals(0f, b.expandArrow.getRotation(), 0);
        idle(400);
        assertEquals(0, b.expandableLayout.state);
        b.button1.performClick();
        assertEquals(2, b.expandableLayout.state);
        assertEquals(180f, b.expandArrow.getRotation(), 0);
        idle(400);
        assertEquals(3, b.expandableLayout.state);

        // Turning autoSwitch off settles the panel at 0, as button1 does.
        b.autoSwitch.performClick();
        idle(400);
        assertEquals(0, b.expandableLayout.state);
        assertEquals(0, prefs().getInt("TRANSLATION", 3));
        // Clearing the chips shows that turning autoSwitch back on checks chip_translation by
        // itself.
        b.translationChipGroup.clearCheck();
        b.autoSwitch.performClick();
        idle(400);
        assertEquals(3, b.expandableLayout.state);
        assertEquals(R.id.chip_translation, b.translationChipGroup.getCheckedChipId());
        // Turning autoSwitch on stores TRANSLATION 3.
        assertEquals(3, prefs().getInt("TRANSLATION", 0));
        b.root.findViewById(R.id.chip_translation).performClick();
        // Tapping chip_translation while it is checked stores TRANSLATION 0.
        assertEquals(0, prefs().getInt("TRANSLATION", 3));
    }

    @Test
    public void exitBackAndFeedbackButtons() {
        SettingsActivity activity = open();
        activity.binding.button2.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // button2 opens a chooser wrapping a SENDTO intent with a mailto address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // themeButton closes the screen, as back does on a second screen.
        activity.binding.themeButton.performClick();
        assertTrue(activity.isFinishing());
        SettingsActivity other = open();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
