/*
 * Keeps GPS tracking state and turns each location fix into speed and heading estimates, recorded
 * route points and an off-route sound alarm. updateLocation is the hub: it stores the fix, feeds
 * SpeedMeter in a fixed order, appends a route point at most every 5 s while route mode is on, and
 * then runs checkDistanceAlarm. start and stop either register and remove the GPS listener,
 * counted through gpsRefCount by startGps and stopGps, or send start and stop intents to
 * LocationService when serviceMode is set. toggleRouteTracking and the guards in startGps and
 * stopGps read the shared navState rather than this instance.
 */
package app.gps;

import app.compat.ServiceStarter;
import app.context.AppContextHolder;
import util.Logger;
import app.permission.PermissionCompat;
import app.track.Track;
import app.track.TrackPoint;
import app.track.TrackStats;
import app.waypoints.WaypointStore;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;

import java.util.ArrayList;

import dalvenor.kamap.R;
import dalvenor.kamap.gps.LocationService;

import static app.core2.OptionsManager.appContext;
import static app.core2.OptionsManager.navState;
import static app.core2.OptionsManager.projection;

/** Owns tracking state (run flag, current route track, alarm route, filters). */
public final class GpsTracker {
    // Wspolny stan
    public Context context;
    /**
     * Set by start and cleared by stop; startGps, stopGps and checkDistanceAlarm do nothing while
     * it is false.
     */
    public Boolean running;
    /**
     * Milliseconds, as hasRecentFix treats it when sizing its freshness window.
     */
    public int updateInterval;
    public boolean serviceMode;
    public Boolean soundEnabled;

    public double lastAccuracy;

    /**
     * Fed by updateLocation and partly reset by resetSpeedState; it must be set before either is
     * called.
     */
    public SpeedMeter speedMeter;
 
    // Stan singleton
    public boolean started;
    public int     gpsRefCount;       // licznik startow GPS w trybie GUI (patrz startGps/stopGps)
    public static AppContextHolder locationHelper;

    // Stan GUI
    public double lastLatitude, lastLongitude, lastAltitude;
    /**
     * Wall-clock milliseconds of the last accepted fix, set in updateLocation and read by
     * hasRecentFix and the route-point throttle.
     */
    public long   lastFixTime;

    // Nawigacja
    public double lastToggleTime;
    // Nawigacja po bazie punktow
    public boolean routeMode;
    public WaypointStore routeListener;

    // Recorded route track
    public Track route;
    public Location lastLocation;
    /**
     * Time in ms of the last appended route point, compared with lastFixTime to keep appends at
     * least 5 s apart.
     */
    public double lastBeepTime;
    // Odleglosc glosowa
    public Track activeRoute;
    public double pathDistance;        // dlugosc nagrywanej sciezki (m)
    public boolean needsReload;        // trasa do ponownego wczytania
    public boolean roadLoaded;
    public boolean reverseRoute;       // komputer trasy liczy od konca
    public boolean averageSpeedAvailable;
    public boolean alarmActive;
    /**
     * Wall-clock ms of the last distance check that passed the 10 s gate.
     */
    public long lastAlarmCheck;    //czas ostatniego sprawdzenia
    /**
     * Compared directly with the smallest point-to-segment distance from the current position to
     * activeRoute.
     */
    public int alarmThresholdMeters;
    /**
     * Values 0, 1 and 2 pick the sounds d1, d2 and d3; any other value plays dc3.
     */
    public int alarmSoundIndex;
    public int warnCounter;

    public int routeIndex;
    // Bufory wyniku projekcji punktu trasy
    public double tmpLats[];
    /**
     * Together with tmpLats, filled by projection.interpolateLatLon in updateLocation; only index
     * 0 is read, so both arrays need at least one element, otherwise the failure is swallowed and
     * no point is appended.
     */
    public double tmpLons[];

    /**
     * Flips route recording on the shared navState. Turning it on creates the path track if needed
     * and, when the track has no points yet, closes any open file and forces a new header before
     * recording starts.
     */
    public static void toggleRouteTracking() {
        if (navState.routeMode == false) {
            if (navState.route == null)
                navState.route = new Track(appContext, "paths/", "sciezka1");
            navState.routeMode = true;
            if (navState.route.points.isEmpty()) {
                navState.route.finishFileQuietly();
                navState.route.needHeader = true;
                navState.route.checkHeaderNeeded();
            }

            navState.lastToggleTime = System.currentTimeMillis();
        } else {
            navState.routeMode = false;
            navState.lastToggleTime = 0;
            double delta = System.currentTimeMillis() - navState.lastToggleTime;
        }
    }

    /** Before a session restore: the path, road and points stores exist, as a fresh OptionsManager makes them. */
    public void initPlayback() {
        if (route == null) {
            route = new Track(appContext, "paths/", "sciezka1");
        }
        if (activeRoute == null) {
            activeRoute = new Track(appContext, "road/", "baseRoad");
        }
        if (routeListener == null) {
            routeListener = new WaypointStore("waypoints/");
        }
    }

    /**
     * Clears the accumulated average-speed data; with spikeCount at zero, SpeedMeter again skips
     * three plausible samples before it averages.
     */
    public void resetSpeedState() {
        speedMeter.speedSum = 0;
        speedMeter.speedCount = 0;
        speedMeter.spikeCount = 0;
    }

    public Boolean hasRecentFix() {
        // The window is twice the larger of 2000 ms and updateInterval: 1000 ms gives 4000 ms,
        // 5000 ms gives 10000 ms.
        int graceInterval = updateInterval < 2000 ? 2000 : updateInterval;
        return System.currentTimeMillis() - lastFixTime <= graceInterval * 2L && lastLocation != null;
    }

    /** Co 10s od ostatniego sprawdzenia sprawdza odleglosc do trasy i zaalarmuje jesli przekroczona */
    public void checkDistanceAlarm () {
        long curTime = System.currentTimeMillis();

        // Runs at most once per 10 s, and only while the alarm is on, a planned route exists and
        // tracking runs; lastAlarmCheck advances even when the route has fewer than two points.
        if (curTime - lastAlarmCheck > 10000 && alarmActive && activeRoute != null && running) {
            if (activeRoute.points.size() > 1) {
                // Starting value for the running minimum; any real segment distance replaces it.
                double minDistance = 3.6E07;
                Track track = activeRoute;
                Context ctx = context;
                if (track != null) {
                    // The position comes from navState, not from this instance's last fix.
                    double px = navState.lastLongitude, py = navState.lastLatitude;
                    double prevLat = 0.0, prevLon = 0.0;
                    int idx = 0;
                    for (TrackPoint trackPoint : track.points) {
                        double dist;
                        if (idx > 0) {    //odleglosc do odcinka
                            dist = TrackStats.pointSegmentDistance(py, px, prevLat, prevLon, trackPoint.latitude, trackPoint.longitude);
                            if (dist < minDistance) {
                                minDistance = dist;
                            }
                        }
                        prevLon = trackPoint.longitude;  //kolejny punkt segm.
                        prevLat = trackPoint.latitude;
                        // The first point is measured as a zero-length segment, so a route is
                        // covered from its first point on, not only from its first segment.
                        if (idx == 0) {    //1-szy punkt segm.
                            dist = TrackStats.pointSegmentDistance(py, px, prevLat, prevLon, prevLat, prevLon);
                            if (dist < minDistance) {
                                minDistance = dist;
                            }
                        }
                        ++idx;
                    }
                }
                // Plays once per check while the position stays farther than the threshold from
                // every segment, so an off-route user hears it every 10 s.
                if (minDistance > alarmThresholdMeters) {
                    // dzwiek alarmu wybrany przez alarmSoundIndex
                    int soundIndex = alarmSoundIndex;
                    // Failures in creating or starting the player are swallowed, so the alarm can
                    // fail silently.
                    try {
                        MediaPlayer player;
                        if (soundIndex == 0) {
                            player = MediaPlayer.create(ctx, R.raw.d1);
                        } else if (soundIndex == 1) {
                            player = MediaPlayer.create(ctx, R.raw.d2);
                        } else if (soundIndex == 2) {
                            player = MediaPlayer.create(ctx, R.raw.d3);
                        } else {
                            player = MediaPlayer.create(ctx, R.raw.dc3);
                        }
                        // Releases the player once the sound ends, because each alarm creates a
                        // new MediaPlayer.
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        player.start();
                    } catch (Throwable e) {
                    }
                }

            }
            lastAlarmCheck = curTime;
        }
    }

    /**
     * Ignores null fixes, and any exception ends the update silently, so the steps after a failing
     * one are skipped.
     */
    public void updateLocation(Location location) {
        if (location == null) return;
        try {
            lastLocation = location;
            double longitude = location.getLongitude();
            double latitude = lastLocation.getLatitude();

            lastAltitude = lastLocation.getAltitude();
            lastAccuracy = lastLocation.getAccuracy();
            lastLongitude = longitude;
            lastLatitude = latitude;
            lastFixTime = System.currentTimeMillis();

            // Order matters: update computes smoothedSpeed and smoothedHeading, updateSpeed sets
            // speedPlausible, and updateBearing then smooths toward the heading just computed.
            speedMeter.update(latitude, longitude);
            speedMeter.updateSpeed(latitude, longitude);
            speedMeter.updateBearing(lastAccuracy);

            // A point is recorded only in route mode, for a speed that passed the plausibility
            // test, and at least 5000 ms after the previous recorded point.
            if (routeMode && speedMeter.speedPlausible
                    && (double) lastFixTime - lastBeepTime > (double) 5000) {
                lastBeepTime = lastFixTime;
                projection.interpolateLatLon(latitude, longitude, tmpLats, tmpLons);
                route.appendPoint(longitude, latitude, (int) lastAltitude, tmpLats[0], tmpLons[0], System.currentTimeMillis());
            }

            // checkDistanceAlarm applies its own 10 s gate, so calling it on every fix is cheap.
            if (alarmActive) {
                checkDistanceAlarm();
            }

        } catch (Throwable e) {
            return;
        }
    }

    //region Sterowanie GPS

    public void startGps() {
        // Does nothing in service mode or when not running; the listener is registered only by the
        // first user (count at or below zero), and later calls only raise the count.
        if (!navState.serviceMode)
            if (running) {
                if (gpsRefCount <= 0) {
                    AppContextHolder helper = locationHelper;
                    Context ctx = (Context) helper.context;
                    try {
                        helper.locationManager = ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE));
                        helper.gpsListener = new GpsListener(helper);

                        int sdkVersion = Build.VERSION.SDK_INT;
                        // Runtime permission checks start at API 23; below it the request goes
                        // straight through. Either fine or coarse permission (result 0, granted)
                        // is enough.
                        if (sdkVersion < 23 || PermissionCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION")
                                == 0 || PermissionCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            ((LocationManager) helper.locationManager).requestLocationUpdates(LocationManager.GPS_PROVIDER, navState.updateInterval, 0, (GpsListener) helper.gpsListener);
                            if (sdkVersion >= 24) {
                                new FileParams();
                            }
                        } else {
                            // Thrown so that the catch below logs a missing permission like any
                            // other start failure.
                            Exception ex = new SecurityException("Permission is not granted.");
                            throw ex;
                        }
                    } catch (Exception e) {
                        Logger.logError(e, new StringBuilder("Error on starting gps. Reason: "), "GPSOnline");
                    }
                }
                // Incremented even when registration failed, so a matching stopGps is still
                // needed.
                gpsRefCount++;
            }
    }

    /** Fills the planned route's length (m) and climb up and down (m) into its info before it is exported. */
    public void prepareExport() {
        // The route length comes from TrackStats; the climb is summed here from integer
        // elevations.
        TrackStats stats = new TrackStats(context, activeRoute);
        stats.updateStats();
        double up = 0, down = 0;
        // Rises add to up and drops to down: elevations 100, 110, 105 give up 10 and down 5.
        // Routes with zero or one point get 0 for both.
        for (int i = 1; i < activeRoute.points.size(); i++) {
            int diff = activeRoute.points.get(i).ele - activeRoute.points.get(i - 1).ele;
            if (diff > 0) up += diff; else down -= diff;
        }
        activeRoute.info.distance = stats.totalDistance;
        activeRoute.info.elevationGainUp = up;
        activeRoute.info.elevationGainDown = down;
    }

    public void stopGps() {
        if (navState.serviceMode == false)
            if (running) {
                // Only the last user (count at or below one) removes the listener; others just
                // lower the count.
                if (gpsRefCount <= 1) {
                    ((LocationManager) locationHelper.locationManager).removeUpdates((GpsListener) locationHelper.gpsListener);
                }
                gpsRefCount--;
            }
    }
    /** Uruchamia serwis lub GPS; ustawia running */
    public void start()     {
        // Repeated calls while running do nothing, so the listener is never registered twice
        // through start.
        if (!running) {
            running = true;
            if (serviceMode == false) {
                // Resets the count so that startGps takes its first-user branch and registers the
                // listener.
                gpsRefCount = 0;
                startGps();
            } else {
                Intent serviceIntent = new Intent(appContext, LocationService.class);
                serviceIntent.setAction("ACTION_START");
                // Below API 26 the service is started directly; from 26 on the start goes through
                // ServiceStarter.
                if (Build.VERSION.SDK_INT < 26) {
                    appContext.startService(serviceIntent);
                } else{
                    ServiceStarter.startServiceCompat(appContext, serviceIntent);
                }
            }
        }
    }

    public void stop() {
        if (running) {
            if (serviceMode == false) {
                // Forces the count to one so that stopGps removes the listener whatever other
                // users counted.
                gpsRefCount = 1;
                stopGps();
            } else {
                Intent serviceIntent = new Intent(appContext, LocationService.class);
                serviceIntent.setAction("ACTION_STOP");
                // The stop request reaches the service as an intent sent through startService with
                // ACTION_STOP.
                appContext.startService(serviceIntent);
            }
        }
        // Cleared and reset even when tracking was not running, so stop can always be used to
        // clear the state.
        running = false;
        resetSpeedState();
    }
    //endregion

}
