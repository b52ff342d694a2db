// Stand-in for Play services Maps' IGoogleMapDelegate proxy; see BaseBinderProxy.
package mapsdelegate;

import android.os.IBinder;

import binder.BaseBinderProxy;

public class MapDelegateImpl extends BaseBinderProxy {
    public MapDelegateImpl(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
