/*
 * Home screen with three pager pages (bookmarked books, the chapter list and bookmarked verses),
 * three icons and a card showing the saved reading position. onCreate applies the theme from
 * preferences, caches the theme, colour and language in public fields, then builds the pager and
 * wires up the listeners. onResume rebuilds the card from the SURAH_NO and AYAT_NO preferences
 * each time the screen comes back to the foreground.
 */
package com.belvifen.quran.somaliquran.activity

import com.belvifen.quran.somaliquran.R
import app.quran.list.ParaPagerAdapter
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import util.wrapLocale
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import callbacks.BookmarkCallbacks
import com.google.android.material.tabs.TabLayout
import databinding.QuranMainBinding
import app.quran.bookmarks.BookmarkedBooksFragment
import app.quran.bookmarks.BookmarkedVersesFragment
import app.quran.bookmarks.ChapterListFragment
import helpers.ActivityHelper
import app.ui.listeners.ActivityResultHelper
import app.ui.listeners.ParaTabSelectListener
import app.ui.listeners.ProgressCardClickListener
import app.ui.listeners.QuranMainClickListener
import java.text.NumberFormat
import java.util.Locale

class QuranMainActivity : AppCompatActivity() {

    /**
     * These public JVM fields hold the DARK_THEME, PRIMARY_COLOR and LANGUAGE values read in
     * onCreate, and they keep their initial values until then.
     */
    @JvmField
    var darkTheme = false
    @JvmField
    var primaryColor = 0
    var binding: QuranMainBinding? = null
    @JvmField
    var language = ""
    /**
     * Registered in a field initializer, which runs while the activity is constructed, because the
     * Activity Result API requires registration before the activity reaches STARTED. Results are
     * handled by ActivityResultHelper.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHelper(this)
    )

    /**
     * Wraps the base context in the LANGUAGE locale (default "en") before any resources are
     * loaded.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(newBase)
        val language = prefs.getString("LANGUAGE", "en")
        val override = newBase.wrapLocale(Locale(language!!))
        super.attachBaseContext(override)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be applied before inflation. Dark or light comes from DARK_THEME and
        // the colour 0–2 comes from PRIMARY_COLOR; other values leave the default theme in place.
        val isDarkTheme = getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getBoolean("DARK_THEME", false)
        if (isDarkTheme) {
            val checkedColor = getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("PRIMARY_COLOR", 0)
            when (checkedColor) {
                0 -> setTheme(R.style.AppTheme_Dark_Green)
                1 -> setTheme(R.style.AppTheme_Dark_Blue)
                2 -> setTheme(R.style.AppTheme_Dark_Purple)
            }
        } else {
            val checkedColor = getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("PRIMARY_COLOR", 0)
            when (checkedColor) {
                0 -> setTheme(R.style.AppTheme_Light_Green)
                1 -> setTheme(R.style.AppTheme_Light_Blue)
                2 -> setTheme(R.style.AppTheme_Light_Purple)
            }
        }

        darkTheme = getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getBoolean("DARK_THEME", false)
        language = PreferenceManager.getDefaultSharedPreferences(this).getString("LANGUAGE", "en")!!

        primaryColor =
            getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("PRIMARY_COLOR", 0)

        binding = QuranMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        ActivityHelper(this)

        ActivityHelper.setupAdView(findViewById(R.id.ad_view_container), this)
        ActivityHelper.setupStatusBar(this)

        binding?.run {
            // clipToOutline trims each view's drawing to its outline, such as the rounded shape of
            // its background.
            thirdIcon.clipToOutline = true
            progressCard.clipToOutline = true
            firstIcon.setOnClickListener(QuranMainClickListener(this@QuranMainActivity, 0))

        }
        binding?.run {
            // Page order follows the order in which fragments are added: index 0 is bookmarked
            // books, 1 is the chapter list and 2 is bookmarked verses.
            pager.adapter = ParaPagerAdapter(supportFragmentManager).apply {
                fragments.add(BookmarkedBooksFragment().apply {
                })
                fragments.add(ChapterListFragment().apply {
                })
                fragments.add(BookmarkedVersesFragment().apply {
                })
            }
            // With only three pages, a limit of 3 keeps every page alive once it has been created.
            pager.offscreenPageLimit = 3
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding?.tabLayout))
            tabLayout.addOnTabSelectedListener(ParaTabSelectListener(1, this))
            secondIcon.setOnClickListener(QuranMainClickListener(this@QuranMainActivity, 1))
            thirdIcon.setOnClickListener(QuranMainClickListener(this@QuranMainActivity, 2))
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            val callbacks = BookmarkCallbacks(this@QuranMainActivity)
            // SURAH_NO indexes the surah_names array directly, so the stored value is a zero-based
            // position. With no saved value, the first name is shown.
            surahName.text = resources.getStringArray(R.array.surah_names)[getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("SURAH_NO", 0)]
            // AYAT_NO 0, the default when nothing is saved, is shown as ayah 1. Any other value is
            // shown as it is: 7 gives the ayah label followed by 7, in the digits of the chosen
            // language.
            if (getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("AYAT_NO", 0) == 0) {
                ayahText.text = resources.getString(R.string.ayah) + ": " + NumberFormat.getInstance(Locale(PreferenceManager.getDefaultSharedPreferences(this@QuranMainActivity).getString("LANGUAGE", "en")!!)).format(1L)
            } else {
                ayahText.text = resources.getString(R.string.ayah) + ": " + NumberFormat.getInstance(Locale(PreferenceManager.getDefaultSharedPreferences(this@QuranMainActivity).getString("LANGUAGE", "en")!!)).format(getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).getInt("AYAT_NO", 0))
            }
            // A new BookmarkCallbacks is built on every resume and passed to the card's click
            // listener along with this activity.
            progressCard.setOnClickListener(ProgressCardClickListener(this@QuranMainActivity, 0, callbacks))
        }
    }


    companion object {
        const val DEFAULT_TAB = 0
    }
}
