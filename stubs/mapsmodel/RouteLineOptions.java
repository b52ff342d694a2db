// Stand-in for Play services Maps' PolylineOptions; the code names its visible flag points.
package mapsmodel;

public class RouteLineOptions {
    public int color = 0xff000000;
    public float width = 10.0f;
    public boolean points = true;
}
