@file:JvmName("b_2")

package android.support.v4.media.session

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.belvifen.quran.somaliquran.activity.SurahActivity
import java.util.Locale

/** A context whose configuration carries the locale, so its resources load in that language. */
@JvmName("c0")
fun Context.wrapLocale(locale: Locale): Context {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}

/** The view with this id inside view, or null. */
fun k(view: View, id: Int): View? = view.findViewById(id)

/** Opens the surah screen at a zero-based surah index and an ayat. */
fun C(context: Context, surahIndex: Int, ayat: Int) {
    context.startActivity(Intent(context, SurahActivity::class.java).putExtra("SURAH_NO", surahIndex).putExtra("AYAT", ayat))
}
