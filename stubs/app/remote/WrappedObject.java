// Stand-in for Play services' IObjectWrapper (dynamic object wrapper), under the invented name the flag classes use.
package app.remote;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
