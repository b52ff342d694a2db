// Stand-in for Play services' IObjectWrapper (an object handed across the binder).
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface WrappedObject extends IInterface {
    /** A wrapper around nothing. */
    final class Empty implements WrappedObject {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
