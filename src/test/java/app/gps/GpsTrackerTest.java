/*
 * Runs GpsTracker in app mode against Robolectric's LocationManager. Fixes are injected through
 * its shadow, and the main looper is drained so listener callbacks run. The tests check that fixes
 * arrive only between start and stop and with location permission, how long a fix counts as
 * recent, and that the speed check rejects a jump. setUp points the shared locationHelper at the
 * application context.
 */
package app.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.context.AppContextHolder;
import app.core2.OptionsManager;
import app.track.LoadedApp;

@RunWith(RobolectricTestRunner.class)
public class GpsTrackerTest {
    private Application app;
    private GpsTracker tracker;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LoadedApp.start(app);
        tracker = OptionsManager.navState;
        tracker.serviceMode = false;
        // The 1000 ms update interval sets the recent-fix window checked below.
        tracker.updateInterval = 1000;
        AppContextHolder holder = new AppContextHolder();
        holder.context = app;
        GpsTracker.locationHelper = holder;
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private void deliver(Location location) {
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // GPS with the service mode off: start listens to the GPS provider, stop stops listening.
    @Test
    public void appModeGpsDeliversFixesUntilStopped() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tracker.start();
        deliver(fix(50.1, 16.1));
        assertEquals(50.1, tracker.lastLatitude, 1e-9);
        assertTrue(tracker.hasRecentFix());

        tracker.stop();
        deliver(fix(51.0, 17.0));
        // After stop, the second fix never lands, so the latitude stays at 50.1.
        assertEquals(50.1, tracker.lastLatitude, 1e-9);
    }

    @Test
    public void withoutLocationPermissionNoFixArrives() {
        tracker.start();
        deliver(fix(50.1, 16.1));
        // No permission is granted in this test, so start gets no fixes.
        assertFalse(tracker.hasRecentFix());
    }

    // A fix counts as recent within twice the update interval, never less than 4 s.
    @Test
    public void recentFixWindowFollowsTheUpdateInterval() {
        tracker.updateLocation(fix(50.0, 16.0));
        // The window is the larger of 2 x 1000 ms and 4000 ms, so a fix 3500 ms old is recent and
        // one 4500 ms old is not. At 5000 ms the window grows to 10000 ms, and the same fix is
        // recent again.
        tracker.lastFixTime = System.currentTimeMillis() - 3500;
        assertTrue(tracker.hasRecentFix());
        tracker.lastFixTime = System.currentTimeMillis() - 4500;
        assertFalse(tracker.hasRecentFix());
        tracker.updateInterval = 5000;
        assertTrue(tracker.hasRecentFix());
    }

    // One fix a second: 55 m, standing, 14 m, then a jump of 95 m that fails the speed check.
    @Test
    public void speedCheckRejectsAJumpAfterSteadyFixes() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tracker.start();
        // Steps of 0.0005, 0, 0.00013 and 0.00085 degrees of latitude, about 55, 0, 14 and 95 m at
        // roughly 111 km per degree.
        double[] lats = {50.0, 50.0005, 50.0005, 50.00063, 50.00148};
        for (int i = 0; i < lats.length; i++) {
            // Waits for the next whole wall-clock second and advances the looper one second, so
            // fixes carry times one second apart.
            Thread.sleep(1000 - System.currentTimeMillis() % 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Location location = fix(lats[i], 16.0);
            // Each fix also gets the current elapsed-realtime stamp alongside the wall-clock time
            // set by fix.
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            deliver(location);
            if (i == 3) assertTrue(tracker.speedMeter.speedPlausible);
        }
        assertFalse(tracker.speedMeter.speedPlausible);
    }
}
