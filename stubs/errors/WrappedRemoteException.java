// Stand-in for Play services Maps' RuntimeRemoteException.
package errors;

import android.os.RemoteException;

public class WrappedRemoteException extends RuntimeException {
    public WrappedRemoteException(RemoteException cause) {
        super(cause);
    }
}
