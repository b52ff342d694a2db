// Stand-in for Play services Maps' fragment delegate (made only when Play services answers, which never happens here).
package mapsapi;

import dynamic.MapLifecycleDelegate;

public class MapFragmentDelegate implements MapLifecycleDelegate {
    /** getMapAsync: no map is ever ready, so the callback is not called. */
    public void getMapAsync(TrackItem callback) {
    }
}
