// Stand-in for Play services' BaseProxy (zza): parcels to a remote delegate. Without Play services there is no remote side: one-way calls go nowhere and replies come back empty.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            if (remote != null) {
                remote.transact(code, data, reply, 0);
                reply.readException();
            }
        } finally {
            data.recycle();
        }
        return reply;
    }

    public void transactOneWay(Parcel data, int code) throws RemoteException {
        Parcel reply = transactForReply(data, code);
        reply.recycle();
    }
}
