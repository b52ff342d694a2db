/*
 * A KamapServer serves the temporary folder, where v7/wysokosci.bin holds the five bytes of
 * "hello". setUp writes the static OptionsManager state the intro would leave, with an empty
 * DownloadState as currentMapDescriptor. packageOf fills that same object with one file entry, so
 * c_pobierz_serwis.startDownload finds it there. The tests then check the state flags, the
 * installed file and the requests the server logged. They rely on startDownload having finished
 * when it returns.
 */
package dalvenor.kamap.d3.pobierz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.maplist.DownloadState;
import app.maplist.MapInfo;
import app.maplist.MapListItem;
import app.track.LoadedApp;

import dalvenor.kamap.R;

import server.KamapServer;

/** Downloading a height package: the service fetches its files and moves them to Kamap/maps. */
@RunWith(RobolectricTestRunner.class)
public class HeightDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KamapServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The file sits under v7, the version packageOf gives.
        Files.write(new File(folder.newFolder("v7"), "wysokosci.bin").toPath(), "hello".getBytes());
        // The server records each request as "GET host/path", as the first test's check shows.
        server = new KamapServer(folder.getRoot());
        context = RuntimeEnvironment.getApplication();
        // the state the intro screen leaves: settings loaded, no download running
        OptionsManager.loading = false;
        OptionsManager.appContext = context;
        OptionsManager.sdCardDir = context.getFilesDir();
        new File(context.getFilesDir(), "Kamap").mkdirs();
        OptionsManager.currentMapDescriptor = new DownloadState();
        OptionsManager.currentMapDescriptor.files = new ArrayList<>();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The descriptor is shared, not copied. Every call rewrites baseUrl and info on the one object
     * OptionsManager holds, and returns that object.
     */
    private DownloadState packageOf(String title, long size) {
        MapListItem item = new MapListItem();
        item.title = title;
        item.size = size;
        MapInfo info = new MapInfo();
        info.version = "v7";
        info.files = new ArrayList();
        info.files.add(item);
        DownloadState state = OptionsManager.currentMapDescriptor;
        // the Path the height list gives
        state.baseUrl = "https://www.maps.example/";
        state.info = info;
        return state;
    }

    // the screen the 3D button opens for a map without heights asks the server for the height list
    @Test
    public void heightListIsRequestedAndOffered() throws Exception {
        Files.write(new File(folder.getRoot(), "wysokosci_list.xml").toPath(), "<List><Path>https://www.maps.example/</Path></List>".getBytes());
        OptionsManager.loading = true;
        c_act_pobierz_start start = Robolectric.buildActivity(c_act_pobierz_start.class).setup().get();
        start.findViewById(R.id.button_pobierz_liste).performClick();
        // LoadedApp.waitFor polls until the start screen finishes; the list screen it started is
        // checked afterwards.
        LoadedApp.waitFor(start::isFinishing);

        assertEquals("GET www.maps.example/wysokosci_list.xml", server.requests.get(0));
        assertEquals(c_act_pobierz_lista_map.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    // after a failed download the start screen stays, to offer the list again
    @Test
    public void startScreenStaysAfterAFailedDownload() throws Exception {
        // Listing 6 bytes for the 5-byte file makes this download fail before the start screen is
        // built.
        packageOf("/wysokosci.bin", 6);
        Robolectric.buildService(c_pobierz_serwis.class).create().get().startDownload();

        c_act_pobierz_start start = Robolectric.buildActivity(c_act_pobierz_start.class).create().get();
        assertFalse(start.isFinishing());
    }

    @Test
    public void packageFilesEndUpAmongTheMaps() throws Exception {
        DownloadState state = packageOf("/wysokosci.bin", 5);
        c_pobierz_serwis service = Robolectric.buildService(c_pobierz_serwis.class).create().get();
        service.startDownload();

        File installed = new File(context.getFilesDir(), "Kamap/maps/wysokosci.bin");
        assertTrue(state.finished);
        assertTrue(state.succeeded);
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(installed.toPath()));
        // bytesTotal equals the 5 bytes the list promised.
        assertEquals(5L, state.bytesTotal);
        // The Kamap/downloadv7 folder, named after version v7, is gone once its file has been
        // moved.
        assertFalse(new File(context.getFilesDir(), "Kamap/downloadv7").exists());
    }

    @Test
    public void wrongSizeOrPathIsNotInstalled() throws Exception {
        c_pobierz_serwis service = Robolectric.buildService(c_pobierz_serwis.class).create().get();
        File installed = new File(context.getFilesDir(), "Kamap/maps/wysokosci.bin");

        // the server sends 5 bytes where the list promises 6
        DownloadState state = packageOf("/wysokosci.bin", 6);
        service.startDownload();
        assertFalse(state.succeeded);
        assertFalse(installed.exists());

        // a title leading out of the download folder is refused before any request
        server.requests.clear();
        // From Kamap/downloadv7 this title would resolve to Kamap/maps/wysokosci.bin, the install
        // target itself.
        state = packageOf("/../maps/wysokosci.bin", 5);
        service.startDownload();
        assertFalse(state.succeeded);
        // requests was cleared just above, so an empty log means nothing was fetched.
        assertEquals(0, server.requests.size());
        assertFalse(installed.exists());
    }
}
