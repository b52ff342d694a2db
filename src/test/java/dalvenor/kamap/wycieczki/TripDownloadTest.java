/*
 * Serves a one-entry zip from a local HTTP server and calls the trip download service's
 * runDownload directly on the test thread. It then checks the TripManager fields the download
 * updates and the files it unpacks. The size announced through startTime is compared with what
 * actually arrives. Equal sizes give progress 0 and an unpacked info.xml, while a differing size
 * stops with progress 1 and a "Pobieranie danych przerwane" status.
 */
package dalvenor.kamap.wycieczki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_pobierz_serwis;

/** Downloading a trip chosen on the web page: the archive is fetched, checked and unpacked. */
@RunWith(RobolectricTestRunner.class)
public class TripDownloadTest {
    private HttpServer server;
    /**
     * The zip bytes built in setUp. Their length is the size that the successful download
     * announces.
     */
    private byte[] archive;

    @Before
    public void setUp() throws Exception {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        OptionsManager.tourManager = new TripManager();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("info.xml"));
        zip.write("<wycieczka><nazwa>Pieniny</nazwa><opis>Spływ</opis></wycieczka>".getBytes("UTF-8"));
        zip.closeEntry();
        zip.close();
        archive = bytes.toByteArray();
        // Port 0 lets the system pick a free port on the loopback address, and download() reads it
        // back with getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/t/pieniny.zip", exchange -> {
            exchange.sendResponseHeaders(200, archive.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(archive);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once, so the next test's server gets its own port.
        server.stop(0);
    }

    private void download(long announcedSize) {
        TripManager trips = OptionsManager.tourManager;
        // what the web screen's startDownload sets
        trips.extraInfo = "http://127.0.0.1:" + server.getAddress().getPort() + "/t/pieniny.zip";
        trips.extraTag = "pieniny";
        trips.extraNote = trips.downloadRoot + "pieniny.zip";
        // startTime carries the size the archive is expected to have once fetched.
        trips.startTime = announcedSize;
        trips.serviceActive = true;
        // runDownload is called directly rather than through a started service, so it completes
        // before the asserts run.
        Robolectric.buildService(c_wycieczki_pobierz_serwis.class).create().get().runDownload();
    }

    @Test
    public void tripIsDownloadedAndUnpacked() {
        download(archive.length);
        TripManager trips = OptionsManager.tourManager;
        assertEquals(0, trips.progress);
        assertTrue(trips.serviceStopped);
        // endTime holds the byte count actually received, which here is the whole archive.
        assertEquals(archive.length, trips.endTime);
        assertTrue(new File(trips.tripsRoot + "pieniny/info.xml").exists());
        trips.loadTrips();
        assertEquals("Pieniny", trips.trips.get(0).name);
    }

    @Test
    public void archiveOfAnotherSizeIsNotImported() {
        // For an archive of N bytes, N + 10 is announced but only N arrive, so the download is
        // treated as cut off and nothing is unpacked.
        download(archive.length + 10);
        TripManager trips = OptionsManager.tourManager;
        assertEquals(1, trips.progress);
        assertTrue(trips.statusMessage.startsWith("Pobieranie danych przerwane"));
        assertFalse(new File(trips.tripsRoot + "pieniny/info.xml").exists());
    }

    @Test
    public void theDownloadNotificationHasAnImmutableTapIntent() {
        c_wycieczki_pobierz_serwis service = Robolectric.buildService(c_wycieczki_pobierz_serwis.class).create().get();
        Notification shown = shadowOf(service.notificationManager).getNotification(764874);
        // The notification shown on create must carry a tap intent that is immutable.
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
    }
}
