/*
 * Location listener that passes each fix on to the shared navigation state in OptionsManager and
 * ignores status and provider events.
 */
package app.gps;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.context.AppContextHolder;
import app.core2.OptionsManager;

/** Listener of the GPS provider in GUI mode: hands each fix to the tracker. */
public final class GpsListener implements LocationListener {
    public final AppContextHolder holder;

    public GpsListener(AppContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix goes to the static navState rather than through holder, so every fix updates
        // that one shared state.
        OptionsManager.navState.updateLocation(location);
    }

    /**
     * Left empty, so provider switches leave navState as it is.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
