/*
 * Drives the start-up screens one at a time: the splash's asset copy, the about screen and its
 * licence link, the web viewer, the legend page and the compass. Each test begins from
 * FreshStart.reset, so OptionsManager is rebuilt and no map is chosen. FreshStart.end restores the
 * JVM's SAX reader afterwards.
 */
package dalvenor.kamap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

import app.core2.OptionsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Before
    public void freshStart() {
        FreshStart.reset();
    }

    @After
    public void end() {
        FreshStart.end();
    }

    // The splash copies a bundled file into internal storage under its own name; only the
    // ".mp3" disguise of the map file is cut off.
    @Test
    public void introCopiesAnAssetUnderItsOwnName() {
        // Only create() runs, so the test calls the static check itself.
        c_act_intro intro = Robolectric.buildActivity(c_act_intro.class).create().get();

        // True here means the copy now in internal storage has the expected 1828 bytes.
        assertTrue(c_act_intro.isAssetUpToDate(intro, "zdjecie_przyklad.jpg", 1828L));
        File copied = intro.getFileStreamPath("zdjecie_przyklad.jpg");
        assertEquals(1828L, copied.length());
        // a size that does not match the copy is reported
        assertFalse(c_act_intro.isAssetUpToDate(intro, "loading.gif", 5L));
    }

    @Test
    public void aboutScreenShowsTheVersionAndOpensTheLicenceInTheWebViewer() {
        c_act_info info = Robolectric.buildActivity(c_act_info.class).setup().get();
        assertEquals("2.8.49", ((TextView) info.findViewById(R.id.text_wersja)).getText().toString());

        info.findViewById(R.id.textlicencja).performClick();

        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(c_act_www.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.app-site.example/licence", started.getStringExtra("playURL"));
    }

    @Test
    public void webViewerLoadsTheGivenPageAndClosesWithItsButton() {
        Intent intent = new Intent().putExtra("playURL", "https://www.app-site.example/manual");
        c_act_www www = Robolectric.buildActivity(c_act_www.class, intent).setup().get();
        // Advancing the paused main looper by 100 ms runs the work the viewer posted with delays
        // up to that time, before the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        WebView view = www.findViewById(R.id.webview_k);
        assertEquals("https://www.app-site.example/manual", shadowOf(view).getLastLoadedUrl());

        www.findViewById(R.id.button_zamknij).performClick();
        assertTrue(www.isFinishing());
    }

    @Test
    public void webViewerKeepsItsSettingsWhenRecreated() {
        Intent intent = new Intent().putExtra("playURL", "https://www.app-site.example/manual");
        // recreate() destroys the screen and builds a new instance from the same intent; the
        // settings are read from that new instance.
        c_act_www www = Robolectric.buildActivity(c_act_www.class, intent).setup().recreate().get();

        assertTrue(www.webView.getSettings().getJavaScriptEnabled());
        assertTrue(www.webView.getSettings().getDomStorageEnabled());
    }

    // The legend screen wraps the map's legenda.png into legenda.html and shows that page.
    @Test
    public void legendPageIsWrittenAroundTheLegendImage() throws Exception {
        // Constructing OptionsManager sets the static currentMap, which FreshStart.reset left
        // null. The legend screen and the checks use that map's directory.
        new OptionsManager(org.robolectric.RuntimeEnvironment.getApplication());
        File mapDir = new File(OptionsManager.currentMap.directory);
        // An empty file is enough, since the check only looks for the image's name in the page.
        new File(mapDir, "legenda.png").createNewFile();

        c_act_legenda legend = Robolectric.buildActivity(c_act_legenda.class).setup().get();

        File page = new File(mapDir, "legenda.html");
        assertTrue(page.exists());
        assertTrue(new String(java.nio.file.Files.readAllBytes(page.toPath()), "UTF-8").contains("legenda.png"));
        WebView view = legend.findViewById(R.id.webView);
        // The web view loads the written page by file URL, not the image itself.
        assertEquals("file:///" + OptionsManager.currentMap.directory + "/legenda.html", shadowOf(view).getLastLoadedUrl());
    }

    // The compass screen shows speed and altitude tiles at zero while there is no GPS fix.
    @Test
    public void compassShowsZeroSpeedAndAltitudeWithoutAFix() {
        c_act_kompas compass = Robolectric.buildActivity(c_act_kompas.class).setup().get();
        // 1.1 s of looper time lets the work the compass posted with delays up to then run before
        // its tiles are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));

        assertEquals("0", ((TextView) compass.findViewById(R.id.text_npm)).getText().toString());
        assertTrue(((android.widget.FrameLayout) compass.findViewById(R.id.kompass)).getChildCount() == 1);
    }
}
