package dalvenor.kamap.odtwazanie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.state.AppState;
import app.trail.RoutePoint;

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
        assertEquals(2, OptionsManager.playbackCounter);
        c_odtwazanie_service.restoreSession(service);

        assertEquals(1, trip.entries.size());
        assertEquals(route, trip.entries.get(0));
        assertTrue(OptionsManager.navState.routeMode);
        assertEquals(3, OptionsManager.playbackCounter);
    }

    @Test
    public void restoreScreenClosesWhenRestoringIsOver() {
        OptionsManager.playbackCounter = 2;
        Activity screen = Robolectric.buildActivity(c_act_odtwarzanie_widok.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(!screen.isFinishing());

        OptionsManager.playbackCounter = 3;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(screen.isFinishing());
        assertEquals("tak", shadowOf(screen).getResultIntent().getStringExtra("wyjdz"));
    }
}
