/*
 * Checks the map download screens under Robolectric against a local KamapServer that serves
 * map_list.xml from a temporary folder. c_act_pobierz_start fetches the list or looks a map up by
 * serial number, and the answers arrive later, so those tests poll the main looper. The list
 * screen c_act_pobierz_lista_map reads packages from OptionsManager.currentLoadedMap and checks
 * installed maps and free space. It then starts the download service and the progress screen
 * c_act_pobierz_stan_pobierania, which reacts to the stopped and cancelled flags of
 * currentLoadedMap. OptionsManager is rebuilt before each test because these screens share that
 * static state.
 */
package dalvenor.kamap.pobieranie_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import app.core2.MapAlias;
import app.core2.OptionsManager;
import app.download.FileInfo;
import app.download.PackageEntry;

import dalvenor.kamap.R;

import server.KamapServer;

/** The map download screens: looking a map up by serial number, and choosing a package from the list. */
@RunWith(RobolectricTestRunner.class)
public class DownloadScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KamapServer server;
    private Application app;
    /**
     * One package, Beskidy version 2 at /beskidy, with a single 100-byte file /beskidy.kmd; the
     * Path element becomes the loaded map's rootPath.
     */
    private static final String MAP_LIST = "<?xml version=\"1.0\"?>\n<List>\n<Path>https://files.example</Path>\n"
            + "<Package>\n<Name>Beskidy</Name>\n<Version>2</Version>\n<PackagePath>/beskidy</PackagePath>\n"
            + "<File>\n<FileName>/beskidy.kmd</FileName>\n<Size>100</Size>\n</File>\n</Package>\n</List>\n";

    @Before
    public void setUp() throws Exception {
        Files.write(new File(folder.getRoot(), "map_list.xml").toPath(), MAP_LIST.getBytes());
        // The server is given the folder that holds map_list.xml.
        server = new KamapServer(folder.getRoot());
        app = RuntimeEnvironment.getApplication();
        // static state of the previous test is dropped, as at a fresh start of the app
        OptionsManager.loading = Boolean.TRUE;
        OptionsManager.currentMap = null;
        new OptionsManager(app);
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so each one is stopped here.
        server.stop();
    }

    @Test
    public void mapListIsDownloadedAndOffered() throws Exception {
        c_act_pobierz_start start = Robolectric.buildActivity(c_act_pobierz_start.class).setup().get();
        start.findViewById(R.id.button_pobierz_liste).performClick();
        ShadowActivity.IntentForResult opened = null;
        // Polls up to 200 times at 20 ms each, about 4 s, for the server's answer to open the list
        // screen.
        for (int i = 0; i < 200 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(start).getNextStartedActivityForResult();
        }

        assertEquals(c_act_pobierz_lista_map.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(10000, opened.requestCode);
        // The single package and the root path both come from MAP_LIST.
        assertEquals(1, OptionsManager.currentLoadedMap.packages.size());
        assertEquals("https://files.example", OptionsManager.currentLoadedMap.rootPath);
    }

    @Test
    public void serialNumberLookupShowsTheServersAnswer() throws Exception {
        c_act_pobierz_start start = Robolectric.buildActivity(c_act_pobierz_start.class).setup().get();
        start.findViewById(R.id.button_pobierz_liste_numer_seryjny).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // too short a number is not sent
        ((EditText) dialog.findViewById(R.id.editText_sn)).setText("AB");
        dialog.findViewById(R.id.button_szukaj_mape).performClick();
        // "AB" has only 2 characters and is turned away with a toast.
        assertEquals("Podaj poprawny numer seryjny", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.editText_sn)).setText("AB12");
        dialog.findViewById(R.id.button_szukaj_mape).performClick();
        // the registration server refuses: it does not know this serial number
        String refused = app.getString(R.string.pobierz_blad_pobrania_szukaj_nieprawidlowy_numer);
        // Waits up to about 4 s for the refusal toast to appear.
        for (int i = 0; i < 200 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The first recorded request is stripped of its path, which leaves only the query.
        String query = server.requests.get(0).replaceFirst("^GET rejestracja.maps.example/wyszukaj_mape_numer.php\\?", "");
        assertTrue(query.startsWith("sr=AB12&md="));
        // After md= the query must carry exactly 32 characters.
        assertEquals(32, query.length() - "sr=AB12&md=".length());
    }

    @Test
    public void packageIsOfferedOnlyWhenNotInstalledAndItFits() {
        // A package made of one 1000-byte file named /beskidy.kmd.
        PackageEntry entry = new PackageEntry();
        entry.name = "Beskidy";
        entry.version = "2";
        entry.publisher = "Kamap";
        entry.packagePath = "/beskidy";
        entry.files = new ArrayList();
        FileInfo kmd = new FileInfo();
        kmd.fileName = "/beskidy.kmd";
        kmd.fileSize = 1000;
        entry.files.add(kmd);
        entry.totalSize = 1000;
        OptionsManager.currentLoadedMap.packages.add(entry);
        MapAlias installed = new MapAlias();
        // The installed map's key is the package file's name without its leading slash, and the
        // test expects the two to match.
        installed.key = "beskidy.kmd";
        installed.mapFile = "beskidy.png";
        installed.name = "Beskidy";
        OptionsManager.maps.add(installed);

        // 1000 free blocks of 4096 bytes on the storage
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        c_act_pobierz_lista_map list = Robolectric.buildActivity(c_act_pobierz_lista_map.class).setup().get();
        ListView rows = list.getListView();
        // There is one row for the one package added.
        assertEquals(1, rows.getAdapter().getCount());

        list.onListItemClick(rows, null, 0, 0);
        // First tap: the map is already installed, so only a toast is shown.
        assertEquals(app.getString(R.string.pobierz_mapa_juz_zainstalowana), ShadowToast.getTextOfLatestToast());

        OptionsManager.maps.clear();
        // Second tap: Long.MAX_VALUE bytes cannot fit into 1000 blocks of 4096 bytes, which is
        // 4,096,000 bytes.
        entry.totalSize = Long.MAX_VALUE;
        list.onListItemClick(rows, null, 0, 0);
        assertEquals(app.getString(R.string.pobierz_malo_miejsca), ShadowToast.getTextOfLatestToast());

        entry.totalSize = 1000;
        // Third tap: 1000 bytes fit and nothing is installed, so the confirm dialog opens, and its
        // left button starts the download.
        list.onListItemClick(rows, null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_left).performClick();

        // Confirming marks the package as current and downloading, starts the download service and
        // opens the progress screen.
        assertEquals(entry, OptionsManager.currentLoadedMap.current);
        assertTrue(OptionsManager.currentLoadedMap.downloading);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(c_pobierz_serwis.class.getName(), service.getComponent().getClassName());
        Intent progress = shadowOf(list).getNextStartedActivity();
        assertEquals(c_act_pobierz_stan_pobierania.class.getName(), progress.getComponent().getClassName());
    }

    /**
     * Sets a package with a .png and a .kmd file as the one being downloaded, which the progress
     * screen reads.
     */
    private PackageEntry downloading() {
        PackageEntry entry = new PackageEntry();
        entry.name = "Beskidy";
        entry.version = "2";
        entry.publisher = "Kamap";
        entry.files = new ArrayList();
        FileInfo png = new FileInfo();
        png.fileName = "/beskidy.png";
        entry.files.add(png);
        FileInfo kmd = new FileInfo();
        kmd.fileName = "/beskidy.kmd";
        entry.files.add(kmd);
        OptionsManager.currentLoadedMap.current = entry;
        return entry;
    }

    @Test
    public void progressScreenAnnouncesTheNewMapWhenTheDownloadEnds() {
        downloading();
        c_act_pobierz_stan_pobierania screen = Robolectric.buildActivity(c_act_pobierz_stan_pobierania.class).setup().get();
        // The stopped flag is set after the screen is up; 1100 ms of looper time lets the screen
        // react to it.
        OptionsManager.currentLoadedMap.stopped = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertEquals(app.getString(R.string.pobierz_pobieranie_zakonczone), ShadowToast.getTextOfLatestToast());
        Intent reload = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        // The last broadcast asks for the map to be reloaded and names the .kmd file, even though
        // the .png comes first in the list.
        assertEquals("com.toxy.Reload_MAP", reload.getAction());
        assertEquals("/beskidy.kmd", reload.getStringExtra("kmd"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadCanBeCancelledFromTheProgressScreen() {
        downloading();
        c_act_pobierz_stan_pobierania screen = Robolectric.buildActivity(c_act_pobierz_stan_pobierania.class).setup().get();
        // The stop button must set cancelled, show a toast and close the screen.
        screen.findViewById(R.id.przerwij_pobieranie).performClick();

        assertTrue(OptionsManager.currentLoadedMap.cancelled);
        assertEquals(app.getString(R.string.pobierz_pobieranie_przerwane), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
