package dalvenor.kamap.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.geo.GeoInterpolator;
import app.gps.GpsTracker;
import app.gps.SpeedMeter;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    // GPS in service mode (the default): the tracker starts LocationService, and each fix the
    // service receives is handed on to the tracker.
    @Test
    public void fixReceivedByTheServiceReachesTheTracker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OptionsManager.appContext = app;
        OptionsManager.projection = new GeoInterpolator();
        GpsTracker tracker = new GpsTracker();
        tracker.speedMeter = new SpeedMeter();
        tracker.tmpLats = new double[1];
        tracker.tmpLons = new double[1];
        tracker.running = false;
        tracker.serviceMode = true;
        OptionsManager.navState = tracker;

        tracker.start();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("ACTION_START", started.getAction());
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.45);
        fix.setLongitude(16.30);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(LocationManager.class);
        // updates are requested from the service's background scope; retry until they arrive
        for (int i = 0; i < 100 && tracker.lastLocation == null; i++) {
            shadowOf(manager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(tracker.lastLocation);
        assertEquals(50.45, tracker.lastLatitude, 1e-9);
        assertEquals(16.30, tracker.lastLongitude, 1e-9);
    }
}
