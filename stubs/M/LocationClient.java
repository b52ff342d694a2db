// Stand-in for the fused-location client wrapper over Play services (renamed by R8); hands on to the platform's LocationManager (GPS provider).
package M;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public class LocationClient {
    public final Context context;
    public final int priority;
    public final Object client;
    private LocationListener listener;

    public LocationClient(Context context, int priority, P4.a_2 client) {
        this.context = context;
        this.priority = priority;
        this.client = client;
    }

    /** Sends every fix of the GPS provider into the flow's channel. */
    public void requestLocationUpdates(final ProducerScope<Location> scope) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                ChannelsKt.trySendBlocking(scope, location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // The priority field is ignored: updates always come from the GPS provider, at most one
        // per 1000 ms, on the main looper. Play services' fused provider instead picks its sources
        // by that priority.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper());
    }

    public void removeLocationUpdates() {
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
            listener = null;
        }
    }
}
