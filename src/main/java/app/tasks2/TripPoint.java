package app.tasks2;

/**
 * One point of a trip, read from a "punkt" element of its info.xml. isWaypoint tells whether the
 * point lies on the loaded map; mapX and mapY are its projected position there.
 */
public final class TripPoint {
    public double latitude, longitude;
    public boolean isWaypoint = false;
    /** Distance in metres from the place the gallery was opened at. */
    public double distance = 0;
    public double mapX = 0, mapY = 0;
    /** 0 for a point with a photo, 1 for one without. */
    public int iconIndex = 0;
    public String name = "";
    public String photoPath = "";

    public TripPoint(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
