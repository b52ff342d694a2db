package app.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.OptionsManager;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        LoadedApp.start(context);
    }

    @After
    public void tearDown() {
        LoadedApp.stop();
    }

    @Test
    public void tripComputerMeasuresAlongTheRouteUpToTheMapCentre() {
        // 0.02 degree east (1421.7 m at this latitude), then 0.01 degree north (1113 m)
        Track route = OptionsManager.navState.activeRoute;
        LoadedApp.fill(route, 50.00, 18.00, 50.00, 18.02, 50.01, 18.02);
        OptionsManager.centerLatitude = 50.01;
        OptionsManager.centerLongitude = 18.02;

        TrackStats stats = new TrackStats(context, route);
        stats.updateStats();

        assertEquals(2534.7, stats.totalDistance, 1.0);
        assertEquals(2534.7, stats.lapDistance, 1.0);
    }

    @Test
    public void recordingAPointStartsTheTemporaryFileWithItsHeader() throws Exception {
        Track path = OptionsManager.navState.route;
        path.needHeader = true;

        path.appendPoint(18.5, 50.25, 120, 0, 0, 1000);

        String text = new String(Files.readAllBytes(context.getFileStreamPath("sciezka1.kml").toPath()), "UTF-8");
        assertTrue(text, text.contains("<kml") && text.contains("<coordinates>"));
        assertTrue(text, text.trim().endsWith("18.5,50.25,120,1000.0"));
    }
}
