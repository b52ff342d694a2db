// Stand-in for Play services Maps' listener binder stubs (zzX), wrapping an app callback for the map delegate.
package mapsapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class MapListenerStub extends Binder implements IInterface {
    public final Object callback;
    public final int kind;

    public MapListenerStub(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public MapListenerStub(Object callback) {
        this(callback, -1);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
