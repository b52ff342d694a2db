/*
 * Checks that the session comes back after the process dies. c_odtwazanie_service moves the static
 * OptionsManager.playbackCounter forward as it restores. The restore screen
 * c_act_odtwarzanie_widok watches that counter and closes with a result once it reads 3. The last
 * test runs the whole path: the map screen saves its state, and a new launch starts the restore
 * screen. That screen starts the service, and the test waits on the service's thread before
 * checking the GPS state in OptionsManager.navState.
 */
package dalvenor.kamap.odtwazanie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core2.OptionsManager;
import app.gps.GpsTracker;
import app.state.AppState;
import app.track.GeoPoint;
import app.trail.RoutePoint;
import dalvenor.kamap.FreshStart;
import dalvenor.kamap.R;
import dalvenor.kamap.c_act_intro;
import dalvenor.kamap_pro.c_act_kamap;

/** Bringing the session back after the process was killed: the shown trips and the restore screen. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // static state of the previous test is dropped, as at a fresh start of the app
        OptionsManager.loading = Boolean.TRUE;
        OptionsManager.currentMap = null;
        new OptionsManager(context);
    }

    @Test
    public void shownTripsAndPathRecordingComeBack() {
        // A trip with one kind 1 place named Szlak, whose name is also listed in tripNames as a
        // shown trip.
        AppState trip = new AppState();
        trip.places = new ArrayList<>();
        trip.entries = new ArrayList<>();
        RoutePoint route = new RoutePoint(trip);
        route.name = "Szlak";
        route.kind = 1;
        trip.places.add(route);
        OptionsManager.currentTrip = trip;
        OptionsManager.tripNames = new ArrayList();
        OptionsManager.tripNames.add("Szlak");
        OptionsManager.playbackRecordPath = Boolean.TRUE;
        OptionsManager.playbackGps = Boolean.FALSE;

        c_odtwazanie_service service = Robolectric.buildService(c_odtwazanie_service.class).create().get();
        // Creating the service moves the counter to 2 and restoreSession moves it to 3, the value
        // at which the restore screen closes.
        assertEquals(2, OptionsManager.playbackCounter);
        c_odtwazanie_service.restoreSession(service);

        // The test expects the listed trip back among the entries and, with path recording on,
        // route mode set again.
        assertEquals(1, trip.entries.size());
        assertEquals(route, trip.entries.get(0));
        assertTrue(OptionsManager.navState.routeMode);
        assertEquals(3, OptionsManager.playbackCounter);
    }

    @Test
    public void restoreScreenClosesWhenRestoringIsOver() {
        OptionsManager.playbackCounter = 2;
        Activity screen = Robolectric.buildActivity(c_act_odtwarzanie_widok.class).setup().get();
        // 400 ms of looper time with the counter at 2 must leave the screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(!screen.isFinishing());

        OptionsManager.playbackCounter = 3;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(screen.isFinishing());
        // The screen closes with the extra wyjdz set to tak in its result.
        assertEquals("tak", shadowOf(screen).getResultIntent().getStringExtra("wyjdz"));
    }

    // The map screen's state is saved while a path is recorded, with a drawn route, a point and
    // GPS on; the app then starts again in a new process and the restore brings all of it back.
    @Test
    public void savedSessionComesBackWholeAfterARestart() throws Exception {
        FreshStart.reset();
        // Fine and background location are granted and the GPS provider is enabled before the map
        // screen starts, because the test later turns GPS on and expects it to be running after
        // the restore.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<c_act_kamap> first = launch();
        c_act_kamap map = first.get();
        // Route editing, then the pencil, then three taps at x 100, 150 and 200 on y 200, then the
        // end button draw a route.
        map.findViewById(R.id.button_edycja_trasy).performClick();
        map.findViewById(R.id.button_olowek).performClick();
        for (int i = 0; i < 3; i++) {
            map.mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100 + 50 * i, 200, 0));
            map.mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + 50 * i, 200, 0));
        }
        map.findViewById(R.id.button_komiec).performClick();
        GpsTracker gps = OptionsManager.navState;
        // The drawn route is kept as lat,lon strings so it can be compared with the restored one.
        ArrayList<String> route = new ArrayList<>();
        gps.activeRoute.points.forEach(p -> route.add(p.latitude + "," + p.longitude));
        GeoPoint tower = new GeoPoint();
        tower.name = "Wieza";
        gps.routeListener.waypoints.add(tower);
        // GPS and path recording are switched on after the route is drawn.
        map.findViewById(R.id.button_gps).performClick();
        map.findViewById(R.id.button_zapis_sladu).performClick();
        for (int i = 0; i < 4; i++) {
            // Adds four track points at longitudes 19.0 to 19.03 and latitude 52.0, 5000 ms apart;
            // the first argument is the longitude, as the check on point 0 shows.
            gps.route.appendPoint(19.0 + i * 0.01, 52.0, 100, 0, 0, 1000000 + i * 5000);
        }
        // The state is saved into a bundle while the activity goes down, and the next reset starts
        // the app as a new process.
        first.pause().stop().saveInstanceState(new Bundle()).destroy();

        FreshStart.reset();
        c_act_kamap restarted = launch().get();
        // The restarted map screen starts the restore screen, whose own start-up starts the
        // service.
        Intent restore = shadowOf(restarted).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(c_act_odtwarzanie_widok.class, restore).setup().get();
        Intent start = shadowOf(screen.getApplication()).getNextStartedService();
        c_odtwazanie_service service = Robolectric.buildService(c_odtwazanie_service.class, start).create().startCommand(0, 1).get();
        // The restore runs on playbackThread; joining it makes sure the checks below see its end.
        service.playbackThread.join();

        gps = OptionsManager.navState;
        assertEquals(4, gps.route.points.size());
        assertEquals(19.0, gps.route.points.get(0).longitude, 1e-9);
        ArrayList<String> restored = new ArrayList<>();
        gps.activeRoute.points.forEach(p -> restored.add(p.latitude + "," + p.longitude));
        assertEquals(4, restored.size());
        // The route must come back point for point, in the same order.
        assertEquals(route, restored);
        assertEquals("Wieza", gps.routeListener.waypoints.get(0).name);
        assertTrue(gps.running);
        assertTrue(gps.routeMode);
        FreshStart.end();
    }

    /**
     * Starts the intro screen, runs its queued main looper work so it starts the map screen, then
     * builds the map screen from that intent.
     */
    private static ActivityController<c_act_kamap> launch() {
        c_act_intro intro = Robolectric.buildActivity(c_act_intro.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(c_act_kamap.class, shadowOf(intro).getNextStartedActivity()).setup();
    }
}
