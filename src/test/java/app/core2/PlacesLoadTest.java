/*
 * Builds a map folder in a temporary directory, holding a binary calibration file and an info.gpx,
 * and points OptionsManager's current map at it. It then calls loadCalibration and checks the
 * places read into OptionsManager.currentTrip and the calibration points read into
 * OptionsManager.projection. Each test calls LoadedApp.start before touching that shared static
 * state.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.AppState;
import app.track.LoadedApp;
import app.trail.RoutePoint;

@RunWith(RobolectricTestRunner.class)
public class PlacesLoadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void writeDouble(DataOutputStream out, double value) throws Exception {
        // DataOutputStream writes big-endian, so the bytes are reversed to store each double
        // little-endian.
        out.writeLong(Long.reverseBytes(Double.doubleToLongBits(value)));
    }

    // Loading a map's calibration also reads the places of its info.gpx: the points inside the
    // map and its routes.
    @Test
    public void placesInsideTheMapAreReadWithTheirRoutes() throws Exception {
        File dir = folder.newFolder("stolowe");
        DataOutputStream calibration = new DataOutputStream(new FileOutputStream(new File(dir, "stolowe.klb")));
        // Four calibration points of four doubles each: two map coordinates from 0 to 1, then the
        // latitude and longitude of that corner, spanning the same box as the bounds set below.
        double[][] corners = {{0, 0, 50.55, 16.20}, {1, 0, 50.55, 16.45}, {0, 1, 50.40, 16.20}, {1, 1, 50.40, 16.45}};
        for (double[] corner : corners) {
            for (double value : corner) {
                writeDouble(calibration, value);
            }
        }
        calibration.close();
        FileWriter gpx = new FileWriter(new File(dir, "info.gpx"));
        // Szczeliniec at 50.48, 16.33 lies inside the bounds and Warszawa at 52.23, 21.01 lies
        // outside, so only the first waypoint and the track should be kept.
        gpx.write("<gpx>\n"
                + "<wpt lat=\"50.48\" lon=\"16.33\"><name>Szczeliniec</name><type>5</type><subtype>skały</subtype></wpt>\n"
                + "<wpt lat=\"52.23\" lon=\"21.01\"><name>Warszawa</name><type>1</type></wpt>\n"
                + "<trk><name>Szlak</name><length>1200</length><src>szlak.kbin</src>\n"
                + "<trkseg><trkpt lat=\"50.44\" lon=\"16.29\"/><trkpt lat=\"50.46\" lon=\"16.31\"/></trkseg>\n"
                + "</trk>\n</gpx>\n");
        gpx.close();

        LoadedApp.start(RuntimeEnvironment.getApplication());
        MapAlias map = OptionsManager.currentMap;
        map.directory = dir.getPath() + "/";
        map.calibrationFile = "stolowe.klb";
        map.minLatitude = 50.40;
        map.maxLatitude = 50.55;
        map.minLongitude = 16.20;
        map.maxLongitude = 16.45;

        OptionsManager.loadCalibration();

        AppState places = OptionsManager.currentTrip;
        assertTrue(places.loaded);
        // Two places are expected: the inside waypoint and the track, with Warszawa dropped.
        assertEquals(2, places.places.size());
        RoutePoint point = null, route = null;
        for (RoutePoint place : places.places) {
            // Kind 0 marks a waypoint, and anything else is taken as the route.
            if (place.kind == 0) point = place; else route = place;
        }
        assertEquals("Szczeliniec", point.name);
        assertEquals(5, point.index);
        // The waypoint's type 5 lands in index and its subtype becomes the first entry of
        // favorites; the track's length and src fill length and code.
        assertEquals("skały", point.favorites.get(0));
        assertEquals("Szlak", route.name);
        assertEquals(1200, route.length);
        assertEquals("szlak.kbin", route.code);
        assertEquals(2, route.latitudes.size());
    }

    // A track written without whitespace ends with its segment, whose points are read too.
    @Test
    public void compactTrackKeepsItsPoints() throws Exception {
        File dir = folder.newFolder("zwarty");
        DataOutputStream calibration = new DataOutputStream(new FileOutputStream(new File(dir, "zwarty.klb")));
        for (double[] corner : new double[][]{{0, 0, 50.55, 16.20}, {1, 0, 50.55, 16.45}, {0, 1, 50.40, 16.20}, {1, 1, 50.40, 16.45}}) {
            for (double value : corner) {
                writeDouble(calibration, value);
            }
        }
        calibration.close();
        FileWriter gpx = new FileWriter(new File(dir, "info.gpx"));
        // Everything is on one line with no whitespace, so the segment sits directly before the
        // closing trk and gpx tags.
        gpx.write("<gpx><trk><name>Szlak</name><trkseg><trkpt lat=\"50.44\" lon=\"16.29\"/><trkpt lat=\"50.46\" lon=\"16.31\"/></trkseg></trk></gpx>");
        gpx.close();
        LoadedApp.start(RuntimeEnvironment.getApplication());
        OptionsManager.currentMap.directory = dir.getPath() + "/";
        OptionsManager.currentMap.calibrationFile = "zwarty.klb";

        OptionsManager.loadCalibration();

        assertEquals(2, OptionsManager.currentTrip.places.get(0).latitudes.size());
    }

    // A map whose calibration file is missing still loads, with no calibration points.
    @Test
    public void mapWithoutCalibrationFileStillLoads() {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        // No file of this name is written, so the calibration file is absent.
        OptionsManager.currentMap.calibrationFile = "brak.klb";

        OptionsManager.loadCalibration();

        assertEquals(0, OptionsManager.projection.points.length);
    }
}
