// Stand-in for Play services Maps' delegate proxy behind a map object (TileLayerDelegateProxy); see BaseBinderProxy.
package mapsbinder;

import android.os.IBinder;

import binder.BaseBinderProxy;

public class TileLayerDelegateProxy extends BaseBinderProxy {
    public TileLayerDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
