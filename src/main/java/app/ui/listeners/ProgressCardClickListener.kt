/*
 * Handles a card or button click by kind, casting host and item to the types each action needs.
 * The actions are: resume reading at the saved surah and verse, share one verse as plain text,
 * open a juz, or jump inside a search dialog. Several branches read the APPLICATION shared
 * preferences for the saved position, script and translation choice. The search branch tries the
 * jump field as a verse number, falls back to a text filter, stores the query on the callback and
 * then hides the keyboard.
 */
package app.ui.listeners

import app.dialog.SearchCallback
import dialog.SearchDialog
import app.quran.list.QuranListAdapter
import app.quran.list.SurahAdapter
import app.quran.model.JuzModel
import app.quran.model.ParaAyat
import database.BookDbHelper
import callbacks.BookmarkCallbacks
import com.belvifen.quran.somaliquran.R
import com.belvifen.quran.somaliquran.activity.ParaActivity
import com.belvifen.quran.somaliquran.activity.QuranMainActivity
import com.belvifen.quran.somaliquran.activity.SurahActivity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * kind selects the action. host and item are cast to a different type in each branch, and a
 * mismatch throws ClassCastException.
 */
class ProgressCardClickListener(@JvmField val host: Any, @JvmField val kind: Int, @JvmField val item: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Both values default to 0 when nothing was saved. surahNo holds the stored surah
                // number and is sent as SURAH_NO.
                val surahNo =
                    ((item as BookmarkCallbacks).host as QuranMainActivity).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("SURAH_NO", 0)
                // The cast in the previous statement smart-casts item to BookmarkCallbacks, so
                // item.host is read here without a second cast.
                val ayatNo =
                    (item.host as QuranMainActivity).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("AYAT_NO", 0)
                (host as QuranMainActivity).startActivity(
                    Intent(
                        host,
                        SurahActivity::class.java
                    ).putExtra("SURAH_NO", surahNo).putExtra("AYAT", ayatNo)
                )
            }

            1 -> {

                // The non-null assertion throws NullPointerException when getSurah finds no surah
                // for the verse's surah number.
                var surah = BookDbHelper((host as SurahAdapter).context).getSurah((item as ParaAyat).surah)!!
                // With surah name N and verse 5, the header reads Surah-> N, Ayat-> 5, followed by
                // a blank line.
                val header = "Surah-> " + surah.name + ", Ayat-> " + item.ayat + "\n\n"

                // If ARABIC_TYPE is true or absent, the indopak text is used; if it is false,
                // utsmani is used.
                val arabic = if (host.context.getSharedPreferences(
                        "APPLICATION",
                        Context.MODE_PRIVATE
                    ).getBoolean("ARABIC_TYPE", true)
                ) {
                    item.indopak
                } else {
                    item.utsmani
                }

                // Only a TRANSLATION value of 3 (the default) adds englishT. Any other value
                // leaves the meaning empty, but the Meaning label is still appended.
                val meaning = if (host.context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("TRANSLATION", 3) == 3
                ) {
                    item.englishT
                } else {
                    ""
                }
                val shareText = (header + arabic + "\n\nMeaning :  " + meaning)
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                }
                // A chooser with a null title lets the user pick which app receives the shared
                // text.
                host.context.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        null
                    )
                )
            }

            2 -> {
                (host as QuranListAdapter).context.startActivity(
                    Intent(
                        host.context,
                        ParaActivity::class.java
                    ).putExtra("PARA_NO", (item as JuzModel).paraNo)
                )
            }

            else -> {
                val jumpField = (host as SearchDialog).findViewById<EditText>(R.id.jump_edit_text)

                val query = jumpField?.text.toString()

                if (query.isNotEmpty()) {
                    // Try to parse ayah number
                    try {
                        // Input 7 scrolls the callback to verse 7. Input such as abc fails toInt
                        // and is used as a filter instead, and empty input sets the filter to the
                        // empty string.
                        val n = query.toInt()
                        (item as SearchCallback).scrollTo(n)
                    } catch (e: Exception) {
                        (item as SearchCallback).filter(query)
                    }
                } else {
                    (item as SearchCallback).filter("")
                }

                (item as SearchCallback).query = query

                // The field is looked up again here, and only the null check guards it. It loses
                // focus and the keyboard is hidden in every case.
                host.findViewById<EditText>(R.id.jump_edit_text)?.apply {
                    clearFocus()
                    val imm = this.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        windowToken,
                        0
                    )
                }
            }
        }
    }
}
