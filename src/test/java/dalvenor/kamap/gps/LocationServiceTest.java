package dalvenor.kamap.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.gps.GpsTracker;
import app.track.LoadedApp;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    // GPS in service mode (the default): the tracker starts LocationService, and each fix the
    // service receives is handed on to the tracker.
    @Test
    public void fixReceivedByTheServiceReachesTheTracker() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoadedApp.start(app);
        GpsTracker tracker = OptionsManager.navState;

        tracker.start();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_START", started.getAction());
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.45);
        fix.setLongitude(16.30);
        fix.setTime(System.currentTimeMillis());
        final LocationManager manager = (LocationManager) app.getSystemService(LocationManager.class);
        // the service asks for updates from its background scope, so the fix is sent until it lands
        LoadedApp.waitFor(() -> {
            shadowOf(manager).simulateLocation(fix);
            return tracker.lastLocation != null;
        });
        assertEquals(50.45, tracker.lastLatitude, 1e-9);
        assertEquals(16.30, tracker.lastLongitude, 1e-9);
    }
}
