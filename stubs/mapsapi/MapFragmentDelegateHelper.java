// Stand-in for Play services Maps' fragment delegate helper: the delegate (none without Play services) and the callbacks waiting for it.
package mapsapi;

import java.util.ArrayList;

import dynamic.MapLifecycleDelegate;

public class MapFragmentDelegateHelper {
    public MapLifecycleDelegate delegate;
    public final ArrayList<TrackItem> pendingCallbacks = new ArrayList<>();
}
