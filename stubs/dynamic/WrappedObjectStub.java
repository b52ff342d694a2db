// Stand-in for Play services' IObjectWrapper.Stub.asInterface.
package dynamic;

import android.os.IBinder;

/**
 * Unlike Play services, the binder is dropped; asBinder gives null.
 */
public final class WrappedObjectStub {
    public static WrappedObject asInterface(IBinder binder) {
        return binder == null ? null : new WrappedObject.Empty();
    }
}
