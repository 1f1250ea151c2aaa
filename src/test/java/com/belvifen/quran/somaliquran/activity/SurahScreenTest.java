/*
 * Robolectric tests for the surah screen. open() unpacks the data, then opens SurahActivity with a
 * zero-based surah index and a verse number. The pager holds one SurahVersesFragment for each of
 * the 114 surahs in reverse order. Each page's list has a header at position 0, followed by the
 * verses in order. The tests cover the starting page and scroll, the stored selected surah, the
 * last-read card on the main screen, share text and bookmark toggling.
 */
package com.belvifen.quran.somaliquran.activity;

import static com.belvifen.quran.somaliquran.activity.LaunchTest.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.bookmarks.SurahVersesFragment;
import app.quran.list.EntryAdapter;
import app.quran.list.ParaPagerAdapter;
import app.quran.model.Quran;
import com.belvifen.quran.somaliquran.R;
import database.AyahLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SurahScreenTest {
    /**
     * Set before each test to Al-Baqarah opened at verse 5.
     */
    private SurahActivity activity;

    /** Opens Al-Baqarah at verse 5, with the data unpacked. */
    static SurahActivity open() {
        // Runs the splash first, because the surah screen reads the unpacked verse store.
        LaunchTest.splash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurahActivity.class).putExtra("SURAH_NO", 1).putExtra("AYAT", 5);
        SurahActivity activity = Robolectric.buildActivity(SurahActivity.class, intent).setup().get();
        // Lets posted work finish so the list is scrolled to the verse before tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(SurahActivity activity) {
        // Takes the current page's fragment from the adapter; that fragment's root view is the
        // list itself.
        return (RecyclerView) ((ParaPagerAdapter) activity.binding.pager.getAdapter()).getItem(activity.binding.pager.getCurrentItem()).getView();
    }

    @Before
    public void setUp() {
        activity = open();
    }

    @Test
    public void opensOnTheSurahNearItsVerseAndStoresTheSelectedSurah() {
        ParaPagerAdapter pages = (ParaPagerAdapter) activity.binding.pager.getAdapter();
        // Page 0 is surah 114 and the last page is surah 1.
        assertEquals(114, ((SurahVersesFragment) pages.getItem(0)).surah);
        assertEquals(1, ((SurahVersesFragment) pages.getItem(113)).surah);
        // Index 1 maps to page 113 − 1 = 112.
        assertEquals(112, activity.binding.pager.getCurrentItem());
        EntryAdapter adapter = (EntryAdapter) list(activity).getAdapter();
        assertEquals("Al-Baqarah", adapter.title);
        // 286 verses plus the header, so verse n sits at position n.
        assertEquals(286 + 1, adapter.getItemCount());
        // Binds a header holder by hand to read its texts without scrolling to it.
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(list(activity), 0);
        adapter.onBindViewHolder(header, 0);
        assertEquals("The Cow", ((TextView) header.itemView.findViewById(R.id.english_name)).getText().toString());
        assertEquals("Medinan   |   286 VERSES", ((TextView) header.itemView.findViewById(R.id.detail_text)).getText().toString());
        assertEquals(5, ((Quran) adapter.items.get(5)).ayat);
        // Opening at verse 5 scrolls row 5 to the top.
        assertEquals(5, ((LinearLayoutManager) list(activity).getLayoutManager()).findFirstVisibleItemPosition());

        activity.binding.tabLayout.getTabAt(0).select();
        SharedPreferences prefs = activity.getSharedPreferences("APPLICATION", 0);
        // Selecting tab 0, An-Nas, stores index 113 and its name.
        assertEquals(113, prefs.getInt("SURAH_NO", -1));
        assertEquals("An-Nas", prefs.getString("SURAH_NAME", null));
        assertEquals(0, activity.binding.pager.getCurrentItem());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingKeepsTheTopVerseForTheMainScreensCard() {
        Intent intent = new Intent(activity, SurahActivity.class).putExtra("SURAH_NO", 35).putExtra("AYAT", 12);
        ActivityController<SurahActivity> yaSin = Robolectric.buildActivity(SurahActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Running the lifecycle through destroy stores the current surah and top verse for the
        // card.
        yaSin.pause().stop().destroy();

        // Built without the splash intent, so the card shows only what the surah screen stored.
        QuranMainActivity main = Robolectric.buildActivity(QuranMainActivity.class).setup().get();
        assertEquals("Ya-Sin", main.getBinding().surahName.getText().toString());
        assertEquals("Ayah: 12", main.getBinding().ayahText.getText().toString());
        main.getBinding().progressCard.performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        // Index 35 with verse 12 opens Ya-Sin at verse 12.
        assertEquals(35, card.getIntExtra("SURAH_NO", -1));
        assertEquals(12, card.getIntExtra("AYAT", -1));
    }

    @Test
    public void sharesAVerseAsTextAndTogglesItsBookmark() {
        View row = list(activity).findViewHolderForAdapterPosition(5).itemView;
        // On this screen the view with id bookmark_image shares the verse, using the "Translation
        // :" label.
        row.findViewById(R.id.bookmark_image).performClick();
        Quran verse = (Quran) ((EntryAdapter) list(activity).getAdapter()).items.get(5);
        assertEquals("Surah: Al-Baqarah, Ayat: 5\n\n" + verse.indopak + "\n\nTranslation :  Those are upon [right] guidance from their Lord, and it is those who are the successful", sharedText(activity));
        // Setting TRANSLATION to 1 leaves the translation part empty on the next share.
        activity.getSharedPreferences("APPLICATION", 0).edit().putInt("TRANSLATION", 1).commit();
        row.findViewById(R.id.bookmark_image).performClick();
        assertEquals("Surah: Al-Baqarah, Ayat: 5\n\n" + verse.indopak + "\n\nTranslation :  ", sharedText(activity));

        // The view with id icon_image toggles the bookmark.
        ImageView icon = row.findViewById(R.id.icon_image);
        icon.performClick();
        // Store position 12 is Al-Baqarah verse 5 (7 + 5).
        assertEquals("T", new AyahLoader(activity).getAyah(12).bookMark);
        assertEquals(R.drawable.ic_bookmark, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals("F", new AyahLoader(activity).getAyah(12).bookMark);
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
