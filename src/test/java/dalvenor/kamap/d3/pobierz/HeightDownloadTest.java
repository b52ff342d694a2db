package dalvenor.kamap.d3.pobierz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.maplist.DownloadState;
import app.maplist.MapInfo;
import app.maplist.MapListItem;

/** Downloading a height package: the service fetches its files and moves them to Kamap/maps. */
@RunWith(RobolectricTestRunner.class)
public class HeightDownloadTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = exchange.getRequestURI().getPath().equals("/v7/wysokosci.bin") ? "hello".getBytes() : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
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
        server.stop(0);
    }

    private DownloadState packageOf(String title, long size) {
        MapListItem item = new MapListItem();
        item.title = title;
        item.size = size;
        MapInfo info = new MapInfo();
        info.version = "v7";
        info.files = new ArrayList();
        info.files.add(item);
        DownloadState state = OptionsManager.currentMapDescriptor;
        state.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state.info = info;
        return state;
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
        assertEquals(5L, state.bytesTotal);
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
        requests.set(0);
        state = packageOf("/../maps/wysokosci.bin", 5);
        service.startDownload();
        assertFalse(state.succeeded);
        assertEquals(0, requests.get());
        assertFalse(installed.exists());
    }
}
