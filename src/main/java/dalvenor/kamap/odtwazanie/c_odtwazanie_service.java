/*
 * Restores playback state in a service. onCreate sets OptionsManager.playbackCounter to 2 and
 * onStart starts playbackThread. restoreSession reloads saved paths, routes, waypoints and trip
 * places, sets the route mode, loads a chosen trip and can start GPS, all driven by OptionsManager
 * settings. Each restore step has its own try block, so a failure is logged and the later steps
 * still run. restoreSession ends by setting playbackCounter to 3 and stopping the service through
 * the application context.
 */
package dalvenor.kamap.odtwazanie;

import app.route.ui.DownloadThread;

import app.waypoints.WaypointStore;

import app.trail.RoutePoint;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

import util.Logger;

import app.tasks2.Trip;
import app.tasks2.TripManager;

import app.core2.OptionsManager;

public class c_odtwazanie_service extends Service {

    public static final int IDLE_STATE = 0;

    public final DownloadThread playbackThread =
            new DownloadThread(4, this);

    @Override
    public final void onStart(final Intent intent, final int startId) {
        super.onStart(intent, startId);
        // A failure to start the thread is logged rather than thrown out of onStart.
        try {
            playbackThread.start();
        } catch (final Throwable ex) {
            Logger.logException(ex, new StringBuilder("Error on staring thread. Reason: "), "c_odtwazanie_service");
        }
    }


    public static void restoreSession(c_odtwazanie_service downloadService) {
        Log.d("c_Opcje", "odtwarzanie servis start");
        OptionsManager.navState.initPlayback();
        try {
            // The && chain short-circuits. The text file is read only when the backup restores and
            // leaves no points, and points are reversed only when that read succeeds. A count of 0
            // skips paths entirely.
            if (OptionsManager.playPathCount > 0
                    && OptionsManager.navState.route.restoreBackup()
                    && OptionsManager.navState.route.points.isEmpty()
                    && OptionsManager.navState.route.loadTextFile()) {
                OptionsManager.navState.route.reversePoints();
            }
        } catch (final Throwable ex) {
            Logger.logException(ex, new StringBuilder("Error on loading paths. Reason: "), "c");
        }

        try {
            // Same chain as for paths, applied to activeRoute and gated by playRouteCount.
            if (OptionsManager.playRouteCount > 0
                    && OptionsManager.navState.activeRoute.restoreBackup()
                    && OptionsManager.navState.activeRoute.points.isEmpty()
                    && OptionsManager.navState.activeRoute.loadTextFile()) {
                OptionsManager.navState.activeRoute.reversePoints();
            }
        } catch (final Throwable ex2) {
            Logger.logException(ex2, new StringBuilder("Error on loading routes. Reason: "), "c");
        }

        try {
            if (OptionsManager.playPointCount > 0) {
                final WaypointStore pointStore =
                        OptionsManager.navState.routeListener;
                // KML is imported from the store's own file path only after its backup restores.
                if (pointStore.restoreBackup()) {
                    pointStore.importKml(pointStore.getFilePath());
                }
            }
        } catch (final Throwable ex3) {
            Logger.logException(ex3, new StringBuilder("Error on loading points. Reason: "), "c");
        }

        try {
            if (!OptionsManager.tripNames.isEmpty() 
                    && OptionsManager.currentTrip != null
                    && !OptionsManager.currentTrip.places.isEmpty()) {
                // For each saved trip name, the first place with an equal name is added to entries
                // and saved. The break stops at that first match, so a later place with the same
                // name is not added, and a name with no match adds nothing.
                for (final String stringWithT2 : (ArrayList<String>) OptionsManager.tripNames) {
                    for (final RoutePoint trackPoint : OptionsManager.currentTrip.places) {
                        if (trackPoint.name.equals(stringWithT2)) {
                            OptionsManager.currentTrip
                                    .entries.add(trackPoint);
                            trackPoint.saveWaypoint();
                            break;
                        }
                    }
                }
            }
        } catch (final Throwable ex4) {
            Logger.logException(ex4, new StringBuilder("Error on displaying points on map. Reason: "), "c");
        }

        try {
            OptionsManager.navState.routeMode =
                    OptionsManager.playbackRecordPath;
        } catch (final Throwable ex5) {
            Logger.logException(ex5, new StringBuilder("Error on setting registerPath setting. Reason: "), "c");
        }

        // A trip is restored only when the flag equals 1 and a file name is set. If loadTrip
        // fails, the selected and nearest trips are left as they were.
        if (OptionsManager.playbackTripFlag == 1
                && !OptionsManager.interestingTripFile.isEmpty()) {
            final Trip trip = new Trip(new TripManager());
            if (trip.loadTrip(OptionsManager.interestingTripFile)) {
                trip.loadTrack();
                OptionsManager.tourManager.selectedTrip = trip;
                OptionsManager.tourManager.nearestTrip = trip;
            }
        }

        if (OptionsManager.playbackGps) {
            OptionsManager.navState.start();
        }

        OptionsManager.playbackCounter = 3;
        downloadService.getApplicationContext().stopService(
                new Intent(downloadService.getApplicationContext(),
                        c_odtwazanie_service.class));
    }

    public c_odtwazanie_service() {
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        OptionsManager.playbackCounter = 2;
    }
}
