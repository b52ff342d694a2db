// Stand-in for Play services Maps' CameraUpdateFactory: without Play services it is never initialised (factoryDelegate stays null) and its updates wrap nothing.
package mapsdelegate;

import binder.BaseBinderProxy;
import com.google.android.gms.maps.model.CameraPosition;
import dynamic.WrappedObject;

public final class CameraUpdates {
    public static BaseBinderProxy factoryDelegate;

    public static WrappedObject newCameraPosition(CameraPosition position) {
        return new WrappedObject.Empty();
    }

    public static WrappedObject zoomTo(float zoom) {
        return new WrappedObject.Empty();
    }

    public static WrappedObject zoomIn() {
        return new WrappedObject.Empty();
    }

    public static WrappedObject zoomOut() {
        return new WrappedObject.Empty();
    }
}
