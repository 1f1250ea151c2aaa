/*
 * Shows the paras as swipeable pages, with one fragment and one tab for each entry of JuzList
 * taken in reverse order, and opens on the para passed in the PARA_NO extra. The locale is applied
 * in attachBaseContext and the theme in onCreate before the layout is inflated, so both shape
 * every view that is built. A page-change listener keeps the tab strip in step with swipes, and a
 * tab-select listener handles taps on the tabs.
 */
package com.belvifen.quran.somaliquran.activity

import app.quran.list.ParaPagerAdapter
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import util.wrapLocale
import androidx.appcompat.app.AppCompatActivity
import com.belvifen.quran.somaliquran.R
import com.google.android.material.tabs.TabLayout
import lists.JuzList
import databinding.ParaActivityBinding
import app.quran.bookmarks.ChapterVersesFragment
import helpers.ActivityHelper
import app.ui.listeners.ParaBackClickListener
import app.ui.listeners.ParaTabSelectListener
import java.text.NumberFormat
import java.util.Locale

class ParaActivity : AppCompatActivity() {

    lateinit var binding: ParaActivityBinding

    /**
     * Runs before onCreate, so the LANGUAGE preference (default "en") decides which localized
     * resources every later lookup returns.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(newBase)
        val language = prefs.getString("LANGUAGE", "en")
        val override = newBase.wrapLocale(Locale(language!!))
        super.attachBaseContext(override)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before the inflation below. DARK_THEME picks the dark or light
        // family and PRIMARY_COLOR 0, 1 or 2 picks the colour; any other value sets no theme here.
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


        binding = ParaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityHelper(this)

        ActivityHelper.setupAdView(findViewById(R.id.ad_view_container), this)
        ActivityHelper.setupStatusBar(this)

        binding?.run {
            backButton.setOnClickListener(ParaBackClickListener(0, this@ParaActivity))
        }

        val language = PreferenceManager.getDefaultSharedPreferences(this).getString("LANGUAGE", "en")
        // Para numbers in the tab labels are formatted with the number style of the chosen
        // language.
        val numberFormat = NumberFormat.getInstance(Locale(language!!))

        binding?.run {
            pager.adapter = ParaPagerAdapter(supportFragmentManager).apply {
                // Paras are listed last-first, so the page of a para is counted from the end
                for (index in JuzList.getJuzList().reversed()) {
                    fragments.add(ChapterVersesFragment(index.paraNo).apply {
                    })
                    binding?.tabLayout?.newTab()?.apply {
                        text = resources.getString(R.string.para) + " -> " + numberFormat.format(index.paraNo)
                        // Only the first tab added is selected, since tabCount is 0 only at that
                        // point.
                        binding?.tabLayout?.addTab(this, tabLayout.tabCount == 0)
                    }
                }
            }
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
            binding?.pager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding?.tabLayout))
            tabLayout.addOnTabSelectedListener(ParaTabSelectListener(0, this@ParaActivity))

            // Keeps up to three pages on each side of the current one alive, so nearby paras are
            // not rebuilt on every swipe.
            pager.offscreenPageLimit = 3
            // The page index is counted back from the list size. With 30 entries, PARA_NO 30 opens
            // page 0 and PARA_NO 1 opens page 29.
            pager.currentItem = JuzList.getJuzList().size - intent.getIntExtra("PARA_NO", DEFAULT_INDEX)
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
