// Stand-in for Play services Maps' delegate proxy behind a map object (MarkerDelegateImpl); see BaseBinderProxy.
package mapsbinder;

import android.os.IBinder;

import binder.BaseBinderProxy;

public class MarkerDelegateImpl extends BaseBinderProxy {
    public MarkerDelegateImpl(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
