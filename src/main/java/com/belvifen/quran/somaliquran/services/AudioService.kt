package com.belvifen.quran.somaliquran.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.audio.PlaybackReceiver
import com.belvifen.quran.somaliquran.R

/**
 * Plays the verse files of [playlist] one after another from [currentIndex] while it holds audio
 * focus. A start intent and the play broadcast carry SURAH, CURRENT and LIST; the stop broadcast
 * stops the service.
 */
class AudioService : Service(), AudioManager.OnAudioFocusChangeListener {

    var surahNumber = 0
    var currentIndex = 0
    var mediaPlayer: MediaPlayer? = null
    var playlist: ArrayList<String> = ArrayList()
    lateinit var audioManager: AudioManager
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy, so they live
     * exactly as long as the service.
     */
    private val playReceiver = PlaybackReceiver(this, 0)
    private val stopReceiver = PlaybackReceiver(this, 1)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        register(playReceiver, "com.belvifen.quran.enqlishquran.play")
        register(stopReceiver, STOP)
    }

    private fun register(receiver: BroadcastReceiver, action: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a runtime receiver states whether other apps may reach it. Not
            // exported, it still gets this package's own broadcasts, such as the notification's
            // Stop.
            registerReceiver(receiver, IntentFilter(action), RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter(action))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start intent carries the same extras as the play broadcast.
        playReceiver.onReceive(this, intent)
        // If the process is killed, the system does not recreate the service with a null intent.
        return START_NOT_STICKY
    }

    /**
     * Plays the file at [currentIndex] in the foreground; each finished file moves on to the next,
     * and the service stops after the last.
     */
    fun play() {
        // Called again for each next file; the same id 1 replaces the notification rather than
        // adding one.
        startForeground(1, notification())
        // mediaPlayer must be set before play() runs; null throws here.
        val player = mediaPlayer!!
        // reset returns the player to idle, which setDataSource needs once a file has played.
        player.reset()
        // currentIndex must lie inside playlist; an empty list throws here.
        player.setDataSource(playlist[currentIndex])
        player.setOnCompletionListener {
            // Advance before testing: with three files from index 1, b and c play, then the index
            // reaches 3 and the service stops.
            currentIndex++
            if (currentIndex < playlist.size) play() else stopSelf()
        }
        player.prepare()
        player.start()
    }

    /** Names the surah playing, with a Stop action that sends the stop broadcast to this package. */
    private fun notification(): Notification {
        // Channels exist from Android 8; creating "audio" again on each play() still leaves one
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel("audio", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        // FLAG_IMMUTABLE is required from Android 12; the package lets the broadcast reach the
        // non-exported stop receiver.
        val stop = PendingIntent.getBroadcast(this, 0, Intent(STOP).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(this, "audio")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(resources.getStringArray(R.array.surah_names)[surahNumber])
            .addAction(android.R.drawable.ic_media_pause, getString(R.string.stop), stop)
            .build()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Any loss, transient or ducked, pauses; a full gain resumes.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) mediaPlayer?.start() else mediaPlayer?.pause()
    }

    override fun onDestroy() {
        // Receivers go first so no late play broadcast reaches the player after release.
        unregisterReceiver(playReceiver)
        unregisterReceiver(stopReceiver)
        mediaPlayer?.release()
        audioManager.abandonAudioFocus(this)
        super.onDestroy()
    }

    companion object {
        const val STOP = "com.belvifen.quran.enqlishquran.stop"
    }
}
