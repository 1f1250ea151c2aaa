/*
 * Receives a broadcast and acts on the AudioService passed in, according to an action code fixed
 * when the receiver is built. Code 0 copies the surah number, current index and playlist from the
 * intent extras into the service. It then makes sure a MediaPlayer exists and requests audio
 * focus, playing if focus is granted and stopping the service if not. Any other code pauses the
 * player, then leaves the foreground and stops the service.
 */
package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import com.belvifen.quran.somaliquran.services.AudioService

/**
 * The incoming intent's own action is never read, so each instance treats every broadcast it
 * receives the same way.
 */
class PlaybackReceiver(private val service: AudioService, val action: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (action) {
            0 -> {
                if (intent != null) {
                    // Missing "SURAH" or "CURRENT" extras fall back to 0.
                    service.surahNumber = intent.getIntExtra("SURAH", 0)
                    service.currentIndex = intent.getIntExtra("CURRENT", 0)
                    // An existing player is reused, so a new playlist does not create a second
                    // MediaPlayer.
                    if (service.mediaPlayer == null) {
                        service.mediaPlayer = MediaPlayer()
                    }
                    // The intent must carry a "LIST" string array extra, or the non-null assertion
                    // throws.
                    service.playlist = intent.getStringArrayListExtra("LIST")!!
                    service.audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // The service itself is passed as the focus listener, and playback starts only
                    // on AUDIOFOCUS_REQUEST_GRANTED.
                    val result = service.audioManager.requestAudioFocus(service, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        service.play()
                    } else {
                        service.stopSelf()
                    }
                    for (e in service.playlist) {
                        Log.e("Receiver", e)
                    }
                }
            }
            else -> {
                if (intent != null) {
                    // When no player exists, the pause is skipped but the service still stops.
                    service.mediaPlayer?.pause()
                    service.stopForeground(true)
                    service.stopSelf()
                }
            }
        }
    }
}
