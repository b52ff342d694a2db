// Stand-in for Play services Maps' MarkerOptions.
package mapsmodel;

import com.google.android.gms.maps.model.LatLng;

public class MarkerSettings {
    public LatLng position;
    public String title;
    public Object icon;
    public boolean flat;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
}
