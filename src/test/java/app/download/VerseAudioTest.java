/*
 * Robolectric tests for verse audio: fetching a surah's missing files from a local HTTP server,
 * retrying a fetch and giving up on one that keeps failing, and the service that plays a list of
 * files. setUp serves a folder of small files named by verse position and points the audio.host
 * property at it; tearDown stops the server and clears the property, so each test starts clean.
 * The service tests start AudioService with a fixed list and drive the shadow media player.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import app.quran.list.EntryAdapter;
import app.quran.list.MenuClickListener;
import audiohost.FileServer;
import com.belvifen.quran.somaliquran.R;
import com.belvifen.quran.somaliquran.services.AudioService;
import com.sun.net.httpserver.HttpServer;
import database.AyahLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VerseAudioTest {
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    private HttpServer server;
    private Activity activity;
    private File audio;

    @Before
    public void setUp() throws Exception {
        // Each served file's text includes its position, so a check can tell a fetched copy from
        // one written locally.
        for (int pos = 6177; pos <= 6179; pos++) {
            Files.write(new File(served.getRoot(), pos + ".mp3").toPath(), ("served " + pos).getBytes());
        }
        // Port 0 lets the system pick a free port, which getAddress then reads back to build the
        // host property.
        server = FileServer.start(served.getRoot(), 0);
        System.setProperty("audio.host", "http://127.0.0.1:" + server.getAddress().getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        audio = activity.getExternalFilesDir("Audio");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("audio.host");
    }

    private String read(int pos) throws Exception {
        return new String(Files.readAllBytes(new File(audio, pos + ".mp3").toPath()));
    }

    @Test
    public void playFetchesMissingFilesThenStartsServiceWithTheSurahList() throws Exception {
        SQLiteDatabase db = new AyahLoader(activity).getWritableDatabase();
        // Row 6176 is surah 102, ayat 8, and rows 6177 to 6179 are ayat 1 to 3 of surah 103, so
        // only three rows share verse 6177's surah and the earlier row must stay out of the list.
        for (int pos = 6176; pos <= 6179; pos++) {
            db.execSQL("INSERT INTO Quran VALUES (?, ?, ?, '', '', '', '', 'F')",
                    new Object[]{pos, pos == 6176 ? 102 : 103, pos == 6176 ? 8 : pos - 6176});
        }
        // 6178 already exists locally, so only two of the three files are missing, and its text
        // must stay "kept".
        Files.write(new File(audio, "6178.mp3").toPath(), "kept".getBytes());

        new MenuClickListener(new EntryAdapter(activity, "", "", "", new ArrayList()), new AyahLoader(activity).getAyah(6177), 1).onClick(null);
        Intent started = null;
        // The click finishes asynchronously, so the loop idles the main looper and polls for a
        // started service up to 500 times, about five seconds in all.
        for (int i = 0; i < 500 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            started = shadowOf(activity.getApplication()).getNextStartedService();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("served 6177", read(6177));
        assertEquals("kept", read(6178));
        assertEquals("served 6179", read(6179));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress text counts only fetched files, 2 of 2 rather than 3, and the dialog is
        // closed by the time the service is started.
        assertEquals("2/2", ((TextView) dialog.findViewById(R.id.progress_text)).getText().toString());
        assertFalse(dialog.isShowing());
        // SURAH is 102, one less than the rows' surah 103; CURRENT 0 points at the first entry,
        // and LIST holds all three local paths in position order, including the kept file.
        assertEquals(102, started.getIntExtra("SURAH", -1));
        assertEquals(0, started.getIntExtra("CURRENT", -1));
        assertEquals(Arrays.asList(audio + "/6177.mp3", audio + "/6178.mp3", audio + "/6179.mp3"),
                started.getStringArrayListExtra("LIST"));
    }

    @Test
    public void failedFetchIsRetried() throws Exception {
        int[] requests = {0};
        server.createContext("/flaky", exchange -> {
            byte[] body = "retried".getBytes();
            exchange.sendResponseHeaders(++requests[0] == 1 ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        System.setProperty("audio.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/flaky");

        // No looper idling follows, so the first 500 answer, the retry and the saved 200 body all
        // happen within downloadSurah.
        new SurahDownloader(activity).downloadSurah(6179);

        assertEquals(2, requests[0]);
        assertEquals("retried", read(6179));
        assertNotNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void fetchThatKeepsFailingGivesUpAndClosesTheDialog() {
        int[] requests = {0};
        server.createContext("/down", exchange -> {
            requests[0]++;
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        System.setProperty("audio.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/down");
        SurahDownloader downloader = new SurahDownloader(activity);
        downloader.progressDialog = new Dialog(activity);
        downloader.progressDialog.show();

        downloader.downloadSurah(6179);
        shadowOf(Looper.getMainLooper()).idle();

        // Four requests are made before it gives up; 6179 stays in the queue, and after idling the
        // dialog is dismissed and no service is started.
        assertEquals(4, requests[0]);
        assertEquals(Arrays.asList(6179), downloader.downloadQueue);
        assertFalse(downloader.progressDialog.isShowing());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    private AudioService startService() {
        // Every source reports a length of 100 with no preparation delay, so playback can start at
        // once; CURRENT 1 names b.mp3.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent intent = new Intent(activity, AudioService.class).putExtra("CURRENT", 1)
                .putStringArrayListExtra("LIST", new ArrayList<>(Arrays.asList("a.mp3", "b.mp3", "c.mp3")));
        return Robolectric.buildService(AudioService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void servicePlaysFromCurrentToTheEndOfTheList() {
        AudioService service = startService();
        ShadowMediaPlayer player = shadowOf(service.getMediaPlayer());
        assertEquals(DataSource.toDataSource("b.mp3"), player.getDataSource());
        assertTrue(service.getMediaPlayer().isPlaying());

        // Each completion advances one entry; after c.mp3, the last entry, the next completion
        // makes the service stop itself.
        player.invokeCompletionListener();
        assertEquals(DataSource.toDataSource("c.mp3"), player.getDataSource());
        assertFalse(shadowOf(service).isStoppedBySelf());
        player.invokeCompletionListener();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notificationsStopActionStopsThePlayingService() throws Exception {
        AudioService service = startService();
        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertEquals("Al-Fatihah", playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Sending the first action's intent and then idling lets the service handle it: the player
        // stops and the service stops itself.
        playing.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.getMediaPlayer().isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void deniedAudioFocusStopsTheServiceUnplayed() {
        // With the focus request refused, the service must stop without ever starting the player.
        shadowOf(activity.getSystemService(AudioManager.class)).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        AudioService service = startService();

        assertFalse(service.getMediaPlayer().isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
