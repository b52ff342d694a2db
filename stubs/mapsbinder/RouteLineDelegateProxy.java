// Stand-in for Play services Maps' delegate proxy behind a map object (RouteLineDelegateProxy); see BaseBinderProxy.
package mapsbinder;

import android.os.IBinder;

import binder.BaseBinderProxy;

public class RouteLineDelegateProxy extends BaseBinderProxy {
    public RouteLineDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
