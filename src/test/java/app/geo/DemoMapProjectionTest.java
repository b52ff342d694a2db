package app.geo;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.junit.Test;

public class DemoMapProjectionTest {

    // The calibration of the bundled demo map, read as OptionsManager.loadCalibration reads it.
    private static GeoInterpolator demoProjection() throws Exception {
        GeoInterpolator projection = new GeoInterpolator();
        projection.projectedCache = new double[200][2];
        projection.lonScale = 0.638671875d;
        projection.count = 3168 / 32;
        projection.points = new double[projection.count][4];
        try (DataInputStream in = new DataInputStream(new FileInputStream("src/main/assets/pl_mala.klb"))) {
            for (int i = 0; i < projection.count; i++) {
                for (int j = 0; j < 4; j++) {
                    projection.points[i][j] = Double.longBitsToDouble(Long.reverseBytes(in.readLong()));
                }
            }
        }
        return projection;
    }

    // A position goes onto the map and back (ellipsoidal Mercator there and its iterated inverse
    // back) without drifting.
    @Test
    public void positionSurvivesTheWayOntoTheMapAndBack() throws Exception {
        GeoInterpolator projection = demoProjection();
        double[] x = new double[1];
        double[] y = new double[1];
        projection.interpolateLatLon(52.2297, 21.0122, x, y);

        double[] lat = new double[1];
        double[] lon = new double[1];
        projection.interpolateXY(x[0], y[0], lat, lon);
        assertEquals(52.2297, lat[0], 1e-4);
        assertEquals(21.0122, lon[0], 1e-4);
        // map x runs from 0 at the west edge (14 E) to 1 at the east edge (24.2 E)
        assertEquals((21.0122 - 14.0) / 10.2, x[0], 1e-3);
        // northern positions lie higher on the map
        double[] south = new double[1];
        projection.interpolateLatLon(50.0, 21.0122, x, south);
        assertEquals(true, y[0] > south[0]);
    }
}
