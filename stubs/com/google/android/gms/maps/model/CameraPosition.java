// Stand-in for Play services Maps' CameraPosition (tilt renamed z by R8).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float z;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.z = tilt;
        this.bearing = bearing;
    }
}
