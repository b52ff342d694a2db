// Stand-in for Play services' binder stub base (com.google.android.gms.internal.common.zzb): a Binder that is its own interface.
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
