/*
 * Robolectric tests for the juz screen. Each test first runs the splash so the verse data is
 * unpacked. It then opens ParaActivity with a PARA_NO extra and inspects the fragment on the
 * pager's current page. Each fragment's item list mixes header rows (type 1) and verse rows (type
 * 0), and a header always comes just before the first verse of a surah. The tests check that
 * layout, the share text, bookmark toggling and the jump field.
 */
package app.quran.bookmarks;

import static com.belvifen.quran.somaliquran.activity.LaunchTest.sharedText;
import static com.belvifen.quran.somaliquran.activity.LaunchTest.splash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.quran.list.ParaPagerAdapter;
import app.quran.model.ParaAyat;
import app.quran.model.Quran;
import com.belvifen.quran.somaliquran.R;
import com.belvifen.quran.somaliquran.activity.ParaActivity;
import database.AyahLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JuzScreenTest {
    /**
     * Replaced on each call to open(), so assertions on the activity always refer to the screen
     * opened last.
     */
    private ParaActivity activity;

    @Before
    public void setUp() {
        // open() reads verses from the database, so the splash must unpack it before any test body
        // runs.
        splash();
    }

    /**
     * Opens the juz screen for a para number and returns the fragment shown on the pager's current
     * page, found by that page index in the adapter's fragments list.
     */
    private ChapterVersesFragment open(int para) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParaActivity.class).putExtra("PARA_NO", para);
        activity = Robolectric.buildActivity(ParaActivity.class, intent).setup().get();
        // Runs posted work so the fragment's rows and list layout exist before the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        int page = activity.binding.pager.getCurrentItem();
        return (ChapterVersesFragment) ((ParaPagerAdapter) activity.binding.pager.getAdapter()).fragments.get(page);
    }

    /**
     * Compares type, surah and verse as a single string, so a failure shows all three fields at
     * once, e.g. "1 1:1" for the header of surah 1.
     */
    private void assertRow(ParaAyat row, int type, int surah, int ayat) {
        assertEquals(type + " " + surah + ":" + ayat, row.type + " " + row.surah + ":" + row.ayat);
    }

    @Test
    public void juzPagesListVersesWithAHeaderBeforeEachVerseOne() {
        ChapterVersesFragment first = open(1);
        assertEquals(1, first.chapter);
        // Tabs run in reverse: para 1 is the last of 30 tabs, index 29.
        assertEquals("Para -> 1", activity.binding.tabLayout.getTabAt(29).getText().toString());
        ParaAyat header = first.items.get(0);
        assertRow(header, 1, 1, 1);
        assertEquals("Al-Fatihah|The Opener|Meccan   |   7 VERSES", header.name + "|" + header.meaning + "|" + header.details);
        // Al-Fatihah's header is at 0 and its 7 verses fill 1 to 7, so Al-Baqarah's header lands
        // at 8 and its verse 1 at 9.
        assertRow(first.items.get(1), 0, 1, 1);
        assertRow(first.items.get(8), 1, 2, 1);
        assertRow(first.items.get(9), 0, 2, 1);
        // Para 1 holds 148 verses across two surahs, and each surah adds one header row.
        assertEquals(148 + 2, first.items.size());
        assertEquals(first.items.size(), first.binding.recyclerView.getAdapter().getItemCount());

        ChapterVersesFragment last = open(30);
        // Para 30 opens on page 0, consistent with the reversed order of the tabs.
        assertEquals(0, activity.binding.pager.getCurrentItem());
        assertRow(last.items.get(0), 1, 78, 1);
        assertRow(last.items.get(1), 0, 78, 1);
        // 564 verses of surahs 78 to 114, each surah with its header
        assertEquals(564 + 37, last.items.size());
        // An-Nas has 6 verses, so its header is the seventh row from the end.
        assertRow(last.items.get(last.items.size() - 7), 1, 114, 1);
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verseRowsShowTheirTextShareItAndToggleTheirBookmark() {
        ChapterVersesFragment page = open(1);
        // Position 1 is the first verse row, because position 0 is the surah header.
        View row = page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The expected texts come from the store's first verse rather than from literals.
        Quran first = new AyahLoader(activity).getAyah(1);
        assertEquals(first.englishPro, ((TextView) row.findViewById(R.id.transliteration_text)).getText().toString());
        assertEquals(first.englishT, ((TextView) row.findViewById(R.id.translation_text)).getText().toString());
        row.findViewById(R.id.share_button).performClick();
        String arabic = page.items.get(1).indopak;
        assertEquals("Surah-> Al-Fatihah, Ayat-> 1\n\n" + arabic + "\n\nMeaning :  In the name of Allah, the Entirely Merciful, the Especially Merciful", sharedText(activity));
        // The TRANSLATION preference is read again on each share tap, so setting it to 1 empties
        // the meaning part without reopening the screen.
        activity.getSharedPreferences("APPLICATION", 0).edit().putInt("TRANSLATION", 1).commit();
        row.findViewById(R.id.share_button).performClick();
        assertEquals("Surah-> Al-Fatihah, Ayat-> 1\n\n" + arabic + "\n\nMeaning :  ", sharedText(activity));

        ImageView icon = row.findViewById(R.id.bookmark_button);
        icon.performClick();
        // The bookmark flag is stored as "T" or "F" and written at once, so a fresh AyahLoader
        // sees it.
        assertEquals("T", new AyahLoader(activity).getAyah(1).bookMark);
        assertEquals(R.drawable.ic_bookmark, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals("F", new AyahLoader(activity).getAyah(1).bookMark);
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void jumpFieldScrollsToANumberToastsOtherTextAndReloadsWhenEmpty() throws Exception {
        ChapterVersesFragment page = open(1);
        // A number in the field, sent with the search action, scrolls the list so that row is
        // visible.
        page.binding.searchEditText.setText("100");
        page.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager rows = (LinearLayoutManager) page.binding.recyclerView.getLayoutManager();
        assertTrue(rows.findFirstVisibleItemPosition() <= 100 && 100 <= rows.findLastVisibleItemPosition());
        // A jump only scrolls; the list keeps its 150 rows.
        assertEquals(150, page.items.size());

        page.binding.searchEditText.setText("x");
        page.binding.searchIcon.performClick();
        // Non-numeric text only shows a toast, triggered here by the search icon instead of the
        // keyboard action.
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());

        page.binding.searchEditText.setText("");
        page.binding.searchIcon.performClick();
        // the reload runs off the main thread; wait for it, then for its refresh
        for (long end = System.currentTimeMillis() + 5000; page.items.size() < 150 && System.currentTimeMillis() < end; ) {
            // Polls in 20 ms steps until the list has 150 rows again, giving up after 5 seconds.
            Thread.sleep(20);
        }
        // The extra pause lets the background work post its refresh, and the idle that follows
        // runs it on the main looper.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(150, page.items.size());
        // Checks the adapter as well as the list, so the reloaded rows have reached the view.
        assertEquals(150, page.binding.recyclerView.getAdapter().getItemCount());
    }
}
