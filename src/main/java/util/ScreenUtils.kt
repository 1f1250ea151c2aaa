@file:JvmName("ScreenUtils")

package util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.belvifen.quran.somaliquran.activity.SurahActivity
import java.util.Locale

/** A context whose configuration carries the locale, so its resources load in that language. */
fun Context.wrapLocale(locale: Locale): Context {
    // A copy, so the receiver's own configuration stays unchanged.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}

/** The view with this id inside view, or null. */
fun findChildViewById(view: View, id: Int): View? = view.findViewById(id)

/** Opens the surah screen at a zero-based surah index and an ayat. */
fun openSurah(context: Context, surahIndex: Int, ayat: Int) {
    // The extra keys must match those SurahActivity reads; surahIndex 0 is the first surah.
    context.startActivity(Intent(context, SurahActivity::class.java).putExtra("SURAH_NO", surahIndex).putExtra("AYAT", ayat))
}
