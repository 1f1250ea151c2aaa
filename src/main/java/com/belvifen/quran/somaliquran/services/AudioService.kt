package com.belvifen.quran.somaliquran.services

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import app.audio.PlaybackReceiver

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
    private val playReceiver = PlaybackReceiver(this, 0)
    private val stopReceiver = PlaybackReceiver(this, 1)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        register(playReceiver, "com.belvifen.quran.enqlishquran.play")
        register(stopReceiver, "com.belvifen.quran.enqlishquran.stop")
    }

    private fun register(receiver: BroadcastReceiver, action: String) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, IntentFilter(action), RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter(action))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start intent carries the same extras as the play broadcast.
        playReceiver.onReceive(this, intent)
        return START_NOT_STICKY
    }

    /**
     * Plays the file at [currentIndex]; each finished file moves on to the next, and the service
     * stops after the last.
     */
    fun play() {
        val player = mediaPlayer!!
        player.reset()
        player.setDataSource(playlist[currentIndex])
        player.setOnCompletionListener {
            currentIndex++
            if (currentIndex < playlist.size) play() else stopSelf()
        }
        player.prepare()
        player.start()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) mediaPlayer?.start() else mediaPlayer?.pause()
    }

    override fun onDestroy() {
        unregisterReceiver(playReceiver)
        unregisterReceiver(stopReceiver)
        mediaPlayer?.release()
        audioManager.abandonAudioFocus(this)
        super.onDestroy()
    }
}
