/*
 * Tests Track and TrackStats over the state left by LoadedApp.start, in which navState's
 * activeRoute and route start as empty tracks. tearDown calls LoadedApp.stop so the static
 * OptionsManager fields do not carry over into other test classes. One test changes the default
 * TimeZone and restores it in a finally block for the same reason.
 */
package app.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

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
        // fill takes latitude and longitude pairs, so the route goes east and then north.
        LoadedApp.fill(route, 50.00, 18.00, 50.00, 18.02, 50.01, 18.02);
        // With the center on the last point the lap runs to the route's end, so both totals equal
        // 1421.7 + 1113 = 2534.7 m.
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
        // needHeader makes the first appended point write the KML header into sciezka1.kml, the
        // route's file set up by LoadedApp.
        path.needHeader = true;

        // The arguments run longitude, latitude and altitude, then two zeros and the time, as the
        // last coordinate line shows.
        path.appendPoint(18.5, 50.25, 120, 0, 0, 1000);

        String text = new String(Files.readAllBytes(context.getFileStreamPath("sciezka1.kml").toPath()), "UTF-8");
        assertTrue(text, text.contains("<kml") && text.contains("<coordinates>"));
        assertTrue(text, text.trim().endsWith("18.5,50.25,120,1000.0"));
    }

    @Test
    public void distanceToAnEastWestSegmentIsTheDistanceToItsMiddle() {
        // 0.001 degree north of the middle of a segment along latitude 50
        assertEquals(111.3, TrackStats.pointSegmentDistance(50.001, 18.01, 50.00, 18.00, 50.00, 18.02), 0.1);
    }

    @Test
    public void kmlWithDecimalAltitudesLoads() throws Exception {
        File kml = new File(context.getFilesDir(), "tatry.kml");
        Files.write(kml.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml><Document><Placemark><LineString>"
                + "<coordinates>19.9,49.2,1012.5 19.91,49.21,1020.0</coordinates></LineString></Placemark></Document></kml>").getBytes("UTF-8"));
        Track path = OptionsManager.navState.route;

        assertTrue(path.loadKml(kml.getPath()));
        assertEquals(2, path.points.size());
    }

    @Test
    public void gpxTimesAreWrittenAndReadInUtc() {
        TimeZone zone = TimeZone.getDefault();
        // A zone offset from UTC makes any local-time formatting show up as a different hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
        try {
            // 2024-07-01 10:30:00 UTC
            assertEquals("2024-07-01T10:30:00Z", Track.formatTime(1719829800000.0));
            assertEquals(1719829800000.0, Track.parseTime("2024-07-01T10:30:00Z"), 0);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
