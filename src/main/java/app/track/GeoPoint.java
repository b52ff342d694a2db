package app.track;

/** One saved point (waypoint): its id, name, position and place on the map. */
public final class GeoPoint {
    public int id;
    public String name = "";
    public double latitude;
    public double longitude;
    public double mapX;
    public double mapY;
}
