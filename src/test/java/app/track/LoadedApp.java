package app.track;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.core2.MapAlias;
import app.core2.OptionsManager;
import app.geo.GeoInterpolator;
import app.gps.GpsTracker;
import app.gps.SpeedMeter;
import app.waypoints.WaypointStore;

/**
 * The state the intro screen leaves behind: one map (the default one) covering Poland, the
 * Kamap folders under the app's files, a stopped GPS and empty path, route and point stores.
 * OptionsManager.loading is off, so the screens' own "new OptionsManager(...)" keeps it.
 */
public final class LoadedApp {

    public static void start(Context context) {
        OptionsManager.loading = false;
        OptionsManager.appContext = context;
        OptionsManager.sdCardDir = context.getFilesDir();
        MapAlias map = new MapAlias();
        map.name = "Polska";
        map.key = "pl_mala.kmd";
        map.path = context.getFilesDir() + "/pl_mala.kmd";
        map.directory = context.getFilesDir() + "/";
        map.activationKey = "";
        map.minLatitude = 49;
        map.maxLatitude = 55;
        map.minLongitude = 14;
        map.maxLongitude = 25;
        OptionsManager.currentMap = map;
        OptionsManager.defaultMap = map;
        OptionsManager.maps = new ArrayList();
        OptionsManager.maps.add(map);
        GeoInterpolator projection = new GeoInterpolator();
        projection.points = new double[0][];
        projection.projectedCache = new double[200][2];
        projection.lonScale = 0.638671875;
        OptionsManager.projection = projection;
        GpsTracker gps = new GpsTracker();
        gps.running = false;
        gps.serviceMode = true;
        gps.speedMeter = new SpeedMeter();
        gps.route = new Track(context, "paths/", "sciezka1");
        gps.activeRoute = new Track(context, "road/", "baseRoad");
        gps.routeListener = new WaypointStore("waypoints/");
        OptionsManager.navState = gps;
    }

    /** Puts back what start() changed, so a later "new OptionsManager(...)" loads the app again. */
    public static void stop() {
        OptionsManager.loading = true;
        OptionsManager.appContext = null;
        OptionsManager.sdCardDir = null;
        OptionsManager.currentMap = null;
        OptionsManager.defaultMap = null;
        OptionsManager.maps = new ArrayList();
        OptionsManager.projection = null;
        OptionsManager.navState = null;
        GpsTracker.locationHelper = null;
        OptionsManager.centerLatitude = 0.0;
        OptionsManager.centerLongitude = 0.0;
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A path or route of the given points (latitude, longitude pairs), 10 s apart. */
    public static void fill(Track track, double... latLon) {
        for (int i = 0; i < latLon.length; i += 2) {
            track.addPoint(latLon[i + 1], latLon[i], 100 + i, 0, 0, 1000000 + i * 5000);
        }
    }
}
