// Stand-in for Play services' BaseProxy under a readable name; with no remote service bound, send drops the parcel.
package binder;

import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy {
    public String descriptor;
    public android.os.IBinder remote;

    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public void send(Parcel data, int code) throws RemoteException {
        data.recycle();
    }
}
