package app.download

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Intent
import android.util.Log
import app.task.DispatchRunnable
import com.belvifen.quran.somaliquran.services.AudioService
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads queued surah audio files one after another into the app's "Audio" folder,
 * then starts [AudioService] or sends the playlist to the running one.
 */
class SurahDownloader(val activity: Activity) {

    var surahNumber = 0
    var currentIndex = 0
    @JvmField
    var pendingCount: Int = 0
    @JvmField
    var progressDialog: Dialog? = null
    /**
     * The paths in this list are sent to AudioService as the "LIST" extra.
     */
    val playlist: ArrayList<String> = ArrayList()
    @JvmField
    val downloadQueue: ArrayList<Int> = ArrayList()
    private var retries = 0

    fun downloadSurah(surah: Int) {
        val fileName = surah.toString()
        // The surah is removed before downloading, so the queue holds only the surahs still
        // pending.
        this.downloadQueue.remove(Integer.valueOf(surah))

        this.activity.runOnUiThread(DispatchRunnable(7, this))

        // This is a blocking network call, so the method must run off the main thread; UI work is
        // posted through runOnUiThread.
        // The files' base address is the system property audio.host (runs point it at stubs/audiohost).
        val connection = (URL(System.getProperty("audio.host", "https://cdn.islamic.network/quran/audio/64/ar.alafasy") + "/$surah.mp3").openConnection() as HttpURLConnection)
        try {
            val dir = this.activity.getExternalFilesDir("Audio")?.path
            val file = File(dir, "$fileName.mp3")
            // Any existing file is deleted first, so opening the stream in append mode still
            // writes a fresh file.
            if (file.exists()) {
                file.delete()
            }
            // readBytes loads the whole MP3 into memory before writing it.
            FileOutputStream(file, true).use { it.write(connection.inputStream.readBytes()) }
            this.retries = 0
            connection.disconnect()
            // Playback starts and the dialog is dismissed only after the last queued surah is
            // saved.
            if (this.downloadQueue.isEmpty()) {
                startPlaybackService()
                this.progressDialog?.dismiss()
            } else {
                val nextSurah = this.downloadQueue[0]
                downloadSurah(nextSurah)
            }
        } catch (e: Exception) {
            Log.e("Error", e.toString())
            connection.disconnect()
            // A failed surah is put back at the head of the queue and requested again at once, up
            // to three times in a row; then the dialog is dismissed and the rest stays queued.
            this.downloadQueue.add(0, surah)
            if (this.retries++ < 3) {
                val retrySurah = this.downloadQueue[0]
                downloadSurah(retrySurah)
            } else {
                this.progressDialog?.dismiss()
            }
        } finally {
            connection.disconnect()
        }
    }

    fun startPlaybackService() {
        val manager = this.activity.getSystemService("activity") as ActivityManager?
        val runningServices = manager!!.getRunningServices(Integer.MAX_VALUE)
        var serviceRunning = false
        var i = 0
        while (true) {
            if (i >= runningServices.size) break
            // Detects a running AudioService by comparing class names in the running-services
            // list.
            if (AudioService::class.java.name == runningServices[i].service.className) {
                serviceRunning = true
                break
            }
            i++
        }
        val intent = Intent(this.activity, AudioService::class.java).apply {
            putExtra("SURAH", this@SurahDownloader.surahNumber)
            putExtra("CURRENT", this@SurahDownloader.currentIndex)
            putExtra("LIST", this@SurahDownloader.playlist)
        }
        // A running service receives the data by broadcast instead of being started a second time.
        if (serviceRunning) {
            this.activity.sendBroadcast(
                Intent("com.belvifen.quran.enqlishquran.play").apply {
                    putExtra("SURAH", this@SurahDownloader.surahNumber)
                    putExtra("CURRENT", this@SurahDownloader.currentIndex)
                    putExtra("LIST", this@SurahDownloader.playlist)
                }
            )
        } else {
            this.activity.startService(intent)
        }
    }
}
