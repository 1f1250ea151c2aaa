/*
 * Shows each surah as a pager page with a matching tab, ordered from 114 down to 1. It applies the
 * stored language before the base context attaches, and the theme before inflating. It then builds
 * all 114 fragments and tabs and moves to the page of SURAH_NO. On pause it records the top
 * visible verse of the current page.
 */
package com.belvifen.quran.somaliquran.activity

import app.quran.list.ParaPagerAdapter
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import util.wrapLocale
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvifen.quran.somaliquran.R
import com.google.android.material.tabs.TabLayout
import databinding.ParaActivityBinding
import app.quran.bookmarks.SurahVersesFragment
import helpers.ActivityHelper
import app.ui.listeners.ParaBackClickListener
import app.ui.listeners.ParaTabSelectListener
import java.util.Locale

/**
 * One page a surah, 114 first: page p shows surah 114 - p. Opens at SURAH_NO (from 0), scrolled
 * to verse AYAT.
 */
class SurahActivity : AppCompatActivity() {

    lateinit var binding: ParaActivityBinding

    override fun attachBaseContext(newBase: Context) {
        val language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("LANGUAGE", "en")
        super.attachBaseContext(newBase.wrapLocale(Locale(language!!)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
        // The same themes as ParaActivity, picked by DARK_THEME and PRIMARY_COLOR.
        val themes = if (prefs.getBoolean("DARK_THEME", false)) {
            intArrayOf(R.style.AppTheme_Dark_Green, R.style.AppTheme_Dark_Blue, R.style.AppTheme_Dark_Purple)
        } else {
            intArrayOf(R.style.AppTheme_Light_Green, R.style.AppTheme_Light_Blue, R.style.AppTheme_Light_Purple)
        }
        // getOrNull keeps the activity's current theme when PRIMARY_COLOR is outside 0..2.
        // setTheme must run before inflation, or the views keep the old theme.
        themes.getOrNull(prefs.getInt("PRIMARY_COLOR", 0))?.let { setTheme(it) }

        binding = ParaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityHelper(this)
        ActivityHelper.setupAdView(findViewById(R.id.ad_view_container), this)
        ActivityHelper.setupStatusBar(this)

        val surahNo = intent.getIntExtra("SURAH_NO", 0)
        val names = resources.getStringArray(R.array.surah_names)
        binding.run {
            backButton.setOnClickListener(ParaBackClickListener(1, this@SurahActivity))
            pager.adapter = ParaPagerAdapter(supportFragmentManager).apply {
                for (surah in 114 downTo 1) {
                    // surahNo is 0-based, so SURAH_NO 1 matches surah 2, and only that fragment
                    // gets AYAT; every other page opens at its header.
                    fragments.add(SurahVersesFragment(surah, if (surah == surahNo + 1) intent.getIntExtra("AYAT", 0) else 0))
                    // Only the first tab added, for surah 114, is selected when added. Page 113 -
                    // SURAH_NO then holds the wanted surah: SURAH_NO 0, which is surah 1, lands on
                    // page 113, the last.
                    tabLayout.addTab(tabLayout.newTab().setText(names[surah - 1]), tabLayout.tabCount == 0)
                }
            }
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            // This listener is added after all tabs exist, so the selection made while adding them
            // never reaches it.
            tabLayout.addOnTabSelectedListener(ParaTabSelectListener(2, this@SurahActivity))
            // Selecting the page selects its tab, which stores SURAH_NO and SURAH_NAME.
            pager.currentItem = 113 - surahNo
        }
    }

    /** Stores the verse at the top of the page shown as AYAT_NO; row n is verse n, row 0 the header. */
    override fun onPause() {
        super.onPause()
        // The page's view is null before it is created or after it is destroyed; the as? casts
        // then yield null and the method returns without writing.
        val list = (binding.pager.adapter as ParaPagerAdapter).getItem(binding.pager.currentItem).view as? RecyclerView
        val top = (list?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        // An empty list gives -1 (NO_POSITION), which coerceAtLeast turns into 0, the header.
        getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit().putInt("AYAT_NO", top.coerceAtLeast(0)).apply()
    }

    companion object {
        const val launchState = 0
    }
}
