package app.download

import android.app.Dialog
import android.widget.ProgressBar
import com.belvifen.quran.somaliquran.R
import database.AyahLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the surah's verse files in [SurahDownloader.playlist] and queues those from the tapped
 * verse on that are not in [audioDir] yet. With nothing queued playback starts at once; otherwise
 * a progress dialog is shown and the queue is fetched.
 */
class ExportTask(val downloader: SurahDownloader, val surah: Int, val audioDir: String?) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every verse of the surah joins the playlist, fetched or not, in the order ayahs returns
        // them.
        for (verse in AyahLoader(downloader.activity).ayahs) {
            if (verse.surah != surah) continue
            val path = "$audioDir/${verse.pos}.mp3"
            downloader.playlist.add(path)
            // Compares the verse number, not its position. Only verses after currentIndex are
            // queued, and a file already on disk is never fetched again.
            if (verse.ayat > downloader.currentIndex && !File(path).exists()) {
                downloader.downloadQueue.add(verse.pos)
            }
        }
        if (downloader.downloadQueue.isEmpty()) {
            downloader.startPlaybackService()
            return
        }
        // The queue size becomes both the pending count and the progress bar's maximum.
        downloader.pendingCount = downloader.downloadQueue.size
        // The dialog is built and shown on the main thread, whatever dispatcher runs this task.
        downloader.progressDialog = withContext(Dispatchers.Main) {
            Dialog(downloader.activity).apply {
                setContentView(R.layout.dialog_progress)
                setCancelable(false)
                findViewById<ProgressBar>(R.id.progress_bar)?.max = downloader.pendingCount
                show()
            }
        }
        // Only the first queued verse is started here.
        downloader.downloadSurah(downloader.downloadQueue[0])
    }
}
