package app.track;

/** One point of a track: position, its place on the map, height and time. */
public final class TrackPoint {
    public double latitude;
    public double longitude;
    public double mapX;
    public double mapY;
    public boolean inBounds;
    public int ele;
    public double time;

    public TrackPoint(double latitude, double longitude, double mapX, double mapY, boolean inBounds, int ele, double time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.mapX = mapX;
        this.mapY = mapY;
        this.inBounds = inBounds;
        this.ele = ele;
        this.time = time;
    }
}
