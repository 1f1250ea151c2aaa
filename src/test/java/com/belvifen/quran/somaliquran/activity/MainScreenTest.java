/*
 * Robolectric tests for the main screen. They cover the last-read card, the pager pages (0 lists
 * surahs, 1 lists juz, 2 lists bookmarked verses) and the toolbar icons. Each test launches
 * through the splash helper, clicks rows or buttons, and reads the started intent from the
 * activity's shadow. In these intents SURAH_NO is a zero-based surah index (1 is Al-Baqarah),
 * while PARA_NO is the one-based para number.
 */
package com.belvifen.quran.somaliquran.activity;

import static com.belvifen.quran.somaliquran.activity.LaunchTest.app;
import static com.belvifen.quran.somaliquran.activity.LaunchTest.launch;
import static com.belvifen.quran.somaliquran.activity.LaunchTest.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quran.list.ParaPagerAdapter;
import com.belvifen.quran.somaliquran.R;
import database.AyahLoader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Idles the main looper first so the page's list is laid out. It then finds the list by a
     * different id for page 0, page 1 and the bookmarks page. requireView throws if that page's
     * fragment has no view yet.
     */
    private static RecyclerView page(QuranMainActivity main, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((ParaPagerAdapter) main.getBinding().pager.getAdapter()).fragments.get(index).requireView().findViewById(
                index == 0 ? R.id.surah_recycler_view : index == 1 ? R.id.juz_recycler_view : R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Works only for laid-out positions; a row that is not on screen gives a null holder and
        // this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Removes the next started intent from the queue and checks that it targets the expected
     * activity class.
     */
    private static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void cardShowsAndOpensTheLastReadAyah() {
        // The stored position is read at launch, so it must be committed before launch() runs.
        app().getSharedPreferences("APPLICATION", 0).edit().putInt("SURAH_NO", 1).putInt("AYAT_NO", 5).commit();
        QuranMainActivity main = launch();
        assertEquals("Al-Baqarah", main.getBinding().surahName.getText().toString());
        assertEquals("Ayah: 5", main.getBinding().ayahText.getText().toString());
        // The card opens the surah screen at the stored index and verse.
        main.getBinding().progressCard.performClick();
        Intent intent = started(main, SurahActivity.class);
        assertEquals(1, intent.getIntExtra("SURAH_NO", -1));
        assertEquals(5, intent.getIntExtra("AYAT", -1));
    }

    @Test
    public void tabsListSurahsAndJuzThatOpenTheirScreens() {
        QuranMainActivity main = launch();
        // With no stored position the card shows verse 1.
        assertEquals("Ayah: 1", main.getBinding().ayahText.getText().toString());
        main.getBinding().tabLayout.getTabAt(1).select();
        assertEquals(1, main.getBinding().pager.getCurrentItem());

        RecyclerView surahs = page(main, 0);
        assertEquals(114, surahs.getAdapter().getItemCount());
        // Row 1 is Al-Baqarah; note the two spaces before VERSES in this list's detail text.
        assertEquals("Medinan   |   286  VERSES", ((TextView) row(surahs, 1).findViewById(R.id.detail)).getText().toString());
        row(surahs, 1).performClick();
        Intent surah = started(main, SurahActivity.class);
        // A surah row passes its list position unchanged as SURAH_NO.
        assertEquals(1, surah.getIntExtra("SURAH_NO", -1));

        RecyclerView juz = page(main, 1);
        assertEquals(30, juz.getAdapter().getItemCount());
        // Juz row 1 is para 2, which starts at Al-Baqarah verse 142.
        assertEquals("Para 2 -> 111 VERSES", ((TextView) row(juz, 1).findViewById(R.id.nameEnglish)).getText().toString());
        assertEquals("Starts at: Al-Baqarah, VERSES 142", ((TextView) row(juz, 1).findViewById(R.id.detail)).getText().toString());
        row(juz, 1).performClick();
        Intent para = started(main, ParaActivity.class);
        // The juz row passes position + 1 as PARA_NO.
        assertEquals(2, para.getIntExtra("PARA_NO", -1));
    }

    @Test
    public void bookmarkedVersesShareOpenAndRemove() {
        // The first launch unpacks the data so the bookmarks can be written; the second launch
        // then lists them.
        launch();
        AyahLoader store = new AyahLoader(app());
        store.setBookmark(store.getAyah(1), "T");
        // Store position 9 is Al-Baqarah verse 2: Al-Fatihah holds positions 1 to 7.
        store.setBookmark(store.getAyah(9), "T");
        QuranMainActivity main = launch();
        RecyclerView verses = page(main, 2);
        // Rows are in store order, so position 9 is row 1.
        assertEquals(2, verses.getAdapter().getItemCount());

        row(verses, 1).findViewById(R.id.share_button).performClick();
        // The bookmarks page formats shares as "Surah:" and "Ayat:", unlike the "->" format on the
        // juz screen.
        assertEquals("Surah: Al-Baqarah, Ayat: 2\n\n" + store.getAyah(9).indopak + "\n\nMeaning :  " + store.getAyah(9).englishT,
                sharedText(main));
        row(verses, 1).performClick();
        Intent opened = started(main, SurahActivity.class);
        assertEquals(1, opened.getIntExtra("SURAH_NO", -1));
        assertEquals(2, opened.getIntExtra("AYAT", -1));

        // Removing a bookmark on this page drops its row at once, without a relaunch.
        row(verses, 0).findViewById(R.id.bookmark_button).performClick();
        assertEquals("F", store.getAyah(1).bookMark);
        assertEquals(1, verses.getAdapter().getItemCount());
        View empty = main.getBinding().pager.findViewById(R.id.empty_text);
        // The empty text stays hidden while any bookmark remains.
        assertEquals(View.GONE, empty.getVisibility());
        // Lays the list out again so the remaining bookmark sits at position 0 before it is
        // clicked.
        page(main, 2);
        row(verses, 0).findViewById(R.id.bookmark_button).performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A fresh launch shows that the removals were stored.
        assertEquals(0, page(launch(), 2).getAdapter().getItemCount());
    }

    @Test
    public void iconsCloseAndASettingsResultWithNoChangeKeepsTheScreen() {
        QuranMainActivity main = launch();
        // thirdIcon opens settings; an OK result that carries no data starts no other activity.
        main.getBinding().thirdIcon.performClick();
        Intent settings = started(main, SettingsActivity.class);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(main).getNextStartedActivity());

        // firstIcon closes the main screen.
        main.getBinding().firstIcon.performClick();
        assertTrue(main.isFinishing());
    }
}
