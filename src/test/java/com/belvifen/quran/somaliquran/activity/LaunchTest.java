/*
 * Launch tests plus shared helpers used by the other screen tests. splash() runs SplashActivity
 * until it finishes and returns the intent it started. launch() feeds that intent into
 * QuranMainActivity, and sharedText() reads back the text of the last share chooser. The tests
 * check that unpacking yields 114 surahs and 6236 verses, and that relaunching keeps bookmarks.
 * They also check that relaunching restores verses that were deleted.
 */
package com.belvifen.quran.somaliquran.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import database.AyahLoader;
import database.BookDbHelper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The Robolectric application context, used to open the stores and preferences outside any
     * activity.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the splash (it unpacks the data) until it hands over; returns the main screen's intent. */
    public static Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by one second so the splash's delayed handover can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent from the shadow's queue, so each intent can be
        // read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(QuranMainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the splash, and opens the screen it asked for. */
    static QuranMainActivity launch() {
        // Starts the main screen with the intent the splash produced, as the app itself would.
        return Robolectric.buildActivity(QuranMainActivity.class, splash()).setup().get();
    }

    /** The text of the share sheet the activity opened last. */
    public static String sharedText(Activity activity) {
        // The started intent is a chooser; the actual share intent is nested in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void firstLaunchUnpacksTheDataAndTheNextKeepsIt() {
        launch();
        AyahLoader verses = new AyahLoader(app());
        // 114 surahs and 6236 verses are the full counts after unpacking.
        assertEquals(114, new BookDbHelper(app()).getSurahs().size());
        assertEquals(6236, verses.getAyahs().size());
        // The bookmark is set between the two launches, so the assertion shows the second launch
        // does not overwrite stored data.
        verses.setBookmark(verses.getAyah(7), "T");
        launch();
        assertEquals("T", new AyahLoader(app()).getAyah(7).bookMark);
    }

    @Test
    public void launchUnpacksAgainWhenVersesAreMissing() {
        launch();
        // After unpacking, no Quran.db file is left in the files directory.
        assertFalse(new File(app().getFilesDir(), "Quran.db").exists());
        // Removes every verse with pos above 6000, leaving the verse table short.
        new AyahLoader(app()).getWritableDatabase().delete("Quran", "pos > ?", new String[]{"6000"});
        // The QURAN flag is set true so the next launch meets an incomplete table with the flag
        // already set; the verse count must still come back to 6236.
        app().getSharedPreferences("USER", 0).edit().putBoolean("QURAN", true).commit();
        launch();
        assertEquals(6236, new AyahLoader(app()).getAyahs().size());
        assertFalse(new File(app().getFilesDir(), "Quran.db").exists());
    }
}
