/*
 * Robolectric tests for the search sheet opened from the main screen's secondIcon. search() checks
 * a mode radio button, types the query and fires the keyboard search action. It then returns the
 * result rows held by the sheet's QuranListAdapter. In surah mode a number jumps straight to a
 * surah, and in verse mode it jumps to a global verse position. Other text, or a number with no
 * matching row, is matched against names or translations.
 */
package com.belvifen.quran.somaliquran.activity;

import static com.belvifen.quran.somaliquran.activity.LaunchTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.quran.list.QuranListAdapter;
import app.quran.model.SearchModel;
import com.belvifen.quran.somaliquran.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchSheetTest {
    /**
     * Reassigned when openSheet() is called again inside a test.
     */
    private QuranMainActivity main;
    private Dialog sheet;

    @Before
    public void openSheet() {
        // Each call launches a new main screen through the splash, so a second call starts a fresh
        // screen.
        main = launch();
        main.getBinding().secondIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is shown as a dialog, so the latest dialog is taken as the sheet.
        sheet = ShadowDialog.getLatestDialog();
    }

    private RecyclerView list() {
        // Idles first so results posted by the search reach the list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.findViewById(R.id.rvJump);
    }

    @SuppressWarnings("unchecked")
    private List<SearchModel> search(int mode, String text) {
        ((RadioButton) sheet.findViewById(mode)).setChecked(true);
        // The query goes through the field and the IME search action, the same path as the
        // keyboard.
        EditText field = sheet.findViewById(R.id.jump_edit_text);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return ((QuranListAdapter) list().getAdapter()).items;
    }

    /**
     * Reads and removes the next started intent; the surah is a zero-based index and the verse is
     * 0 when a surah row was chosen.
     */
    private void assertOpened(int surahIndex, int ayat) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SurahActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(surahIndex + ":" + ayat, intent.getIntExtra("SURAH_NO", -1) + ":" + intent.getIntExtra("AYAT", -1));
    }

    @Test
    public void textFindsSurahsByNameAndVersesByTranslationAndOpensThem() {
        // Lower-case "baqarah" matches Al-Baqarah, so the name search ignores case.
        List<SearchModel> rows = search(R.id.rbSurah, "baqarah");
        assertEquals(1, rows.size());
        assertEquals(0, rows.get(0).type);
        assertEquals("Al-Baqarah", rows.get(0).name);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpened(1, 0);

        rows = search(R.id.rbVerse, "Kursi");
        assertEquals(1, rows.size());
        // The verse row holds the global position 262 (7 + 255) and a one-based surah 2, while the
        // opened intent gets index 1.
        assertEquals("1 262 2:255", rows.get(0).type + " " + rows.get(0).pos + " " + rows.get(0).surah + ":" + rows.get(0).ayat);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpened(1, 255);
    }

    @Test
    public void numberJumpsToTheSurahOrVerseAndOneWithNoRowIsSearchedAsText() {
        // In surah mode the number 114 jumps to index 113 with no list click.
        search(R.id.rbSurah, "114");
        assertOpened(113, 0);
        // In verse mode a number is a global position: 262 opens surah index 1, verse 255.
        search(R.id.rbVerse, "262");
        assertOpened(1, 255);

        // 7000 exceeds the 6236 positions, so it is searched as text, finds nothing and opens
        // nothing.
        assertEquals(0, search(R.id.rbVerse, "7000").size());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void emptyQueryListsAllAndTheQueryIsKeptForTheNextOpening() {
        assertEquals(1, search(R.id.rbSurah, "falaq").size());
        // An empty query lists all 114 surahs, or all 6236 verses in verse mode.
        assertEquals(114, search(R.id.rbSurah, "").size());
        assertEquals(6236, search(R.id.rbVerse, "").size());

        // the search button runs the field's search too; the title closes the sheet
        ((EditText) sheet.findViewById(R.id.jump_edit_text)).setText("ya-sin");
        // The search button runs the field's search, and the title closes the sheet.
        sheet.findViewById(R.id.btnJumpCloseDialog).performClick();
        sheet.findViewById(R.id.tvJumpTitle).performClick();
        assertFalse(sheet.isShowing());

        // A new main screen and sheet start with "ya-sin" already applied, so the query outlived
        // the first sheet.
        openSheet();
        List<SearchModel> rows = ((QuranListAdapter) list().getAdapter()).items;
        assertEquals(1, rows.size());
        // The one result is Ya-Sin, surah 36.
        assertEquals(36, rows.get(0).pos);
    }
}
