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
 * t selects the action. context and context1 are cast to a different type in each branch, and a
 * mismatch throws ClassCastException.
 */
class ProgressCardClickListener(@JvmField val context: Any, @JvmField val t: Int, @JvmField val context1: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (t) {
            0 -> {
                // Both values default to 0 when nothing was saved. cAyah holds the stored surah
                // number and is sent as SURAH_NO.
                val cAyah =
                    ((context1 as BookmarkCallbacks).host as QuranMainActivity).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("SURAH_NO", 0)
                val cAyat =
                    ((context1 as BookmarkCallbacks).host as QuranMainActivity).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("AYAT_NO", 0)
                (context as QuranMainActivity).startActivity(
                    Intent(
                        context,
                        SurahActivity::class.java
                    ).putExtra("SURAH_NO", cAyah).putExtra("AYAT", cAyat)
                )
            }

            1 -> {

                // !! throws if no surah matches the number.
                var l = BookDbHelper((context as SurahAdapter).context).getSurah((context1 as ParaAyat).surah)!!
                val t1 = "Surah-> " + l.name + ", Ayat-> " + context1.ayat + "\n\n"

                // Indopak text is used unless ARABIC_TYPE is set to false (the default is true).
                val t2 = if (context.context.getSharedPreferences(
                        "APPLICATION",
                        Context.MODE_PRIVATE
                    ).getBoolean("ARABIC_TYPE", true)
                ) {
                    context1.indopak
                } else {
                    context1.utsmani
                }

                // The English meaning is included only when TRANSLATION is 3, which is also the
                // default. Otherwise "Meaning :" is followed by nothing.
                val t3 = if (context.context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("TRANSLATION", 3) == 3
                ) {
                    context1.englishT
                } else {
                    ""
                }
                // For example: "Surah-> Name, Ayat-> 5\n\n<arabic>\n\nMeaning :  <english>".
                val shareText = (t1 + t2 + "\n\nMeaning :  " + t3)
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                }
                context.context.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        null
                    )
                )
            }

            2 -> {
                (context as QuranListAdapter).context.startActivity(
                    Intent(
                        context.context,
                        ParaActivity::class.java
                    ).putExtra("PARA_NO", (context1 as JuzModel).paraNo)
                )
            }

            else -> {
                val x = (context as SearchDialog).findViewById<EditText>(R.id.jump_edit_text)

                // A missing view gives "null", which fails to parse and goes to the text search.
                val query = x?.text.toString()

                if (query.isNotEmpty()) {
                    // Try to parse ayah number
                    try {
                        // Text that is not digits, or is out of Int range, falls through to the
                        // text search with the raw query.
                        val n = query.toInt()
                        (context1 as SearchCallback).scrollTo(n)
                    } catch (e: Exception) {
                        (context1 as SearchCallback).filter(query)
                    }
                } else {
                    (context1 as SearchCallback).filter("")
                }

                (context1 as SearchCallback).query = query

                // The keyboard is hidden after every search, including the empty one.
                context.findViewById<EditText>(R.id.jump_edit_text)?.apply {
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
