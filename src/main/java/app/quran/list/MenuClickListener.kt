/*
 * Handles a click on a Quran entry's menu: kind 0 builds a plain-text share message, and any other
 * kind starts an audio task for the entry's surah. The share text joins the adapter's title, the
 * ayat number, Arabic text picked by the ARABIC_TYPE preference and, only when TRANSLATION is 3,
 * the English translation.
 */
package app.quran.list

import android.content.Context
import android.app.Activity
import com.belvifen.quran.somaliquran.R
import app.download.ExportTask
import app.download.SurahDownloader
import app.quran.model.Quran
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuClickListener(
    val host: EntryAdapter,
    val data: Quran,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (this.kind) {
            0 -> {
                val context = host.context
                val prefs = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                val body = StringBuilder().apply {
                    append(context.resources.getString(R.string.surah)).append(": ")
                        .append(host.title).append(", ")
                    append(context.resources.getString(R.string.ayat)).append(": ")
                    append(data.ayat).append("\n\n")
                    // ARABIC_TYPE defaults to true, so with no stored value the indopak text is
                    // shared.
                    append(
                        if (prefs.getBoolean("ARABIC_TYPE", true)) data.indopak
                        else data.utsmani
                    )
                    append("\n\n")
                    append(context.resources.getString(R.string.translation)).append(" :  ")
                    // TRANSLATION defaults to 3, so an unset value includes the English text; any
                    // other value appends an empty string, leaving the label with nothing after
                    // it.
                    append(
                        if (prefs.getInt("TRANSLATION", 3) == 3) data.englishT
                        else ""
                    )
                }.toString()

                val shareIntent = android.content.Intent()
                shareIntent.action = android.content.Intent.ACTION_SEND
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, body)
                shareIntent.type = "text/plain"
                context.startActivity(android.content.Intent.createChooser(shareIntent, null))
            }
            else -> {
                // The cast throws ClassCastException when the adapter's context is not an
                // Activity.
                val activity = host.context as Activity
                val surah = data.surah
                val downloader = SurahDownloader(activity).also {
                    // Zero-based indexes: surah 2, ayat 5 give 1 and 4; ExportTask still gets the
                    // one-based surah.
                    it.surahNumber = surah - 1
                    it.currentIndex = data.ayat - 1
                }
                // getExternalFilesDir returns null when external storage is unavailable, and
                // ExportTask then receives that null path.
                val audioDir = activity.getExternalFilesDir("Audio")?.path
                // run the audio task in a new coroutine scope
                CoroutineScope(Dispatchers.IO).launch(block = ExportTask(downloader, surah, audioDir))
            }
        }
    }
}
