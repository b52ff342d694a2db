// Stand-in for Play services Maps' OnMapReadyCallback (onMapReady is configureMap here).
package mapsapi;

import com.google.android.gms.internal.ads.fk;

public interface TrackItem {
    void configureMap(fk map);
}
