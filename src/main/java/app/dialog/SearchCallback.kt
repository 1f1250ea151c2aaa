package app.dialog

import android.app.Activity
import util.openSurah
import android.widget.RadioGroup
import app.quran.list.QuranListAdapter
import app.quran.model.SearchModel
import com.belvifen.quran.somaliquran.R
import database.AyahLoader
import database.BookDbHelper

/**
 * State of the search sheet and its search: the checked radio button picks surahs (rbSurah) or
 * verses (rbVerse).
 */
class SearchCallback(@JvmField val activity: Activity) {
    /**
     * Filled in place by filter; the adapter learns of changes only through notifyDataSetChanged.
     */
    @JvmField val items = ArrayList<SearchModel>()
    @JvmField var radioGroup: RadioGroup? = null
    @JvmField var adapter: QuranListAdapter? = null

    /**
     * The last submitted query. Each opening of the sheet makes a new host, so it is kept beyond
     * this one.
     */
    var query: String
        get() = lastQuery
        set(value) {
            lastQuery = value
        }

    /**
     * With no radio group set, or none checked, the search is over surahs.
     */
    private val verseMode get() = radioGroup?.checkedRadioButtonId == R.id.rbVerse

    /**
     * Opens surah n, or in verse mode the verse at position n (1..6236); a number with no row
     * throws.
     */
    fun scrollTo(n: Int) {
        if (verseMode) {
            val verse = AyahLoader(activity).getAyah(n)!!
            // openSurah takes the surah counted from 0, hence the - 1; the verse number passes
            // unchanged.
            openSurah(activity, verse.surah - 1, verse.ayat)
        } else {
            openSurah(activity, BookDbHelper(activity).getSurah(n)!!.pos - 1, 0)
        }
    }

    /**
     * Lists the surahs whose name, or in verse mode the verses whose translation, contains text,
     * ignoring case; empty text lists them all.
     */
    fun filter(text: String) {
        // Cleared first, so a query that matches nothing leaves the list empty.
        items.clear()
        if (verseMode) {
            for (q in AyahLoader(activity).getAyahs()) if (q.englishT.contains(text, true))
                // The first argument is 1 for verse rows and 0 for surah rows; fields the row does
                // not use stay empty or 0.
                items.add(SearchModel(1, q.pos, "", "", 0, "", q.surah, q.ayat, q.indopak, q.utsmani, q.englishPro, q.englishT, "", 0))
        } else {
            for (s in BookDbHelper(activity).getSurahs()) if (s.name.contains(text, true))
                items.add(SearchModel(0, s.pos, s.name, s.revelation, s.verse, s.nameAr, 0, 0, "", "", "", "", "", 0))
        }
        // With no adapter set, items is still filled but no one is notified.
        adapter?.notifyDataSetChanged()
    }

    private companion object {
        /**
         * Lives in the class, so it is shared by every host and lasts as long as the process.
         */
        var lastQuery = ""
    }
}
