/*
 * Robolectric tests of map package download. setUp serves a temporary folder holding a 5-byte and
 * a 3-byte file through KamapServer and resets the OptionsManager statics. choose then puts a
 * two-file PackageEntry into the shared ManifestReader, and the service's runDownload is driven
 * directly. The tests check the ManifestReader flags, the installed bytes under Kamap/maps and the
 * removal of the staging folder under Kamap/download. The last test reads a map list XML through
 * loadManifest, then a list that does not exist.
 */
package dalvenor.kamap.pobieranie_map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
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
import app.download.FileInfo;
import app.download.ManifestReader;
import app.download.PackageEntry;

import server.KamapServer;

/** Downloading a map package: the list of packages is read, the service fetches the files and installs them. */
@RunWith(RobolectricTestRunner.class)
public class MapDownloadTest {
    /**
     * A fresh temporary folder for each test, so each server root holds only the files setUp
     * writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KamapServer server;
    private Context context;
    private ManifestReader loaded;

    @Before
    public void setUp() throws Exception {
        // "hello" is 5 bytes and "png" is 3; the sizes passed to choose and checked after the
        // download are compared against these.
        File pakiet = folder.newFolder("pakiet");
        Files.write(new File(pakiet, "mapa.kmd").toPath(), "hello".getBytes());
        Files.write(new File(pakiet, "mapa.png").toPath(), "png".getBytes());
        server = new KamapServer(folder.getRoot());
        context = RuntimeEnvironment.getApplication();
        // static state of the previous test is dropped, as at a fresh start of the app
        OptionsManager.loading = Boolean.TRUE;
        OptionsManager.currentMap = null;
        new OptionsManager(context);
        // Read only after the constructor has run, so the tests act on the ManifestReader that
        // construction left in OptionsManager.currentLoadedMap.
        loaded = OptionsManager.currentLoadedMap;
        // the list download made this folder before any package is chosen
        new File(context.getFilesDir(), "Kamap/download").mkdirs();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next setUp can start its own server.
        server.stop();
    }

    /**
     * kmdSize is the size the list promises for mapa.kmd: 5 matches the served file, and any other
     * value gives the download a mismatch. The entry becomes loaded.current, the package
     * runDownload fetches.
     */
    private PackageEntry choose(long kmdSize) {
        PackageEntry entry = new PackageEntry();
        entry.name = "Mapa testowa";
        entry.packagePath = "/pakiet";
        entry.files = new ArrayList();
        entry.files.add(file("/mapa.kmd", kmdSize));
        entry.files.add(file("/mapa.png", 3));
        // the Path the map list gives
        loaded.rootPath = "https://www.maps.example";
        loaded.current = entry;
        return entry;
    }

    private static FileInfo file(String name, long size) {
        FileInfo info = new FileInfo();
        info.fileName = name;
        info.fileSize = size;
        return info;
    }

    @Test
    public void packageIsDownloadedIntoTheMaps() throws Exception {
        choose(5);
        // The service is created through Robolectric, but runDownload is called directly on the
        // test thread, so every check below runs after it returns.
        c_pobierz_serwis service = Robolectric.buildService(c_pobierz_serwis.class).create().get();
        service.runDownload();

        assertFalse(loaded.cancelled);
        assertTrue(loaded.stopped);
        File maps = new File(context.getFilesDir(), "Kamap/maps/pakiet");
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(new File(maps, "mapa.kmd").toPath()));
        assertArrayEquals("png".getBytes(), Files.readAllBytes(new File(maps, "mapa.png").toPath()));
        // Once the files are in Kamap/maps, the package's staging folder under Kamap/download is
        // expected to be gone.
        assertFalse(new File(context.getFilesDir(), "Kamap/download/pakiet").exists());
        // the progress count of the finished first file was kept, the second is the one counted now
        assertEquals(5L, ((Long) loaded.files.get(0)).longValue());
        assertEquals(3L, loaded.bytesTotal);
    }

    @Test
    public void fileOfWrongSizeCancelsTheDownload() throws Exception {
        // the list promises 6 bytes, the server sends 5
        choose(6);
        c_pobierz_serwis service = Robolectric.buildService(c_pobierz_serwis.class).create().get();
        service.runDownload();

        // A 5-byte file against a promised 6 ends the run cancelled and inactive rather than
        // stopped, and the mismatched kmd never reaches the maps folder.
        assertTrue(loaded.cancelled);
        assertFalse(loaded.active);
        assertFalse(new File(context.getFilesDir(), "Kamap/maps/pakiet/mapa.kmd").exists());
    }

    @Test
    public void packageListIsReadWithEveryFile() throws Exception {
        File list = new File(context.getFilesDir(), "Kamap/download/map_list.xml");
        try (FileWriter writer = new FileWriter(list)) {
            // written without whitespace between the elements, so each last child is a real element
            writer.write("<?xml version=\"1.0\"?><List><Path>https://files.example</Path>"
                    + "<Package><Name>Beskidy</Name><Version>2</Version><Publisher>Kamap</Publisher>"
                    + "<PackagePath>/beskidy</PackagePath>"
                    + "<File><FileName>/beskidy.kmd</FileName><Size>100</Size></File>"
                    + "<File><FileName>/beskidy.png</FileName><Size>2000</Size></File></Package></List>");
        }
        loaded.manifestPath = list.getPath();

        // loadManifest returns true, takes rootPath from Path and makes one entry for each Package
        // element.
        assertTrue(loaded.loadManifest());
        assertEquals("https://files.example", loaded.rootPath);
        assertEquals(1, loaded.packages.size());
        PackageEntry entry = loaded.packages.get(0);
        assertEquals("Beskidy", entry.name);
        assertEquals("/beskidy", entry.packagePath);
        assertEquals(2, entry.files.size());
        // totalSize is the sum of the two File sizes: 100 + 2000 = 2100.
        assertEquals(2100L, entry.totalSize);

        // With a list path that does not exist, loadManifest returns false and packages is empty,
        // so the Beskidy entry from the first load is not kept.
        loaded.manifestPath = new File(context.getFilesDir(), "brak.xml").getPath();
        assertFalse(loaded.loadManifest());
        assertTrue(loaded.packages.isEmpty());
    }
}
