// Stand-in for Play services Maps' Marker: its delegate proxy; changes go to the delegate (none without Play services).
package mapsmodel;

import android.os.Parcel;
import android.os.RemoteException;

import errors.WrappedRemoteException;
import mapsbinder.MarkerDelegateImpl;

public class MapMarker {
    public final MarkerDelegateImpl delegate;

    public MapMarker(MarkerDelegateImpl delegate) {
        this.delegate = delegate;
    }

    public void remove() {
        try {
            delegate.transactOneWay(delegate.obtainData(), 1);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public void setRotation(float rotation) {
        try {
            Parcel data = delegate.obtainData();
            data.writeFloat(rotation);
            delegate.transactOneWay(data, 22);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public void setVisible(boolean visible) {
        try {
            Parcel data = delegate.obtainData();
            data.writeInt(visible ? 1 : 0);
            delegate.transactOneWay(data, 14);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }
}
