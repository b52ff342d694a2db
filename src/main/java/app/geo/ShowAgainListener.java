package app.geo;

/**
 * Constants and the forward formula of the ellipsoidal (WGS84) Mercator projection used by
 * GeoInterpolator; a = 6378137 m.
 */
public final class ShowAgainListener {
    public static final double degreesToRadians = Math.PI / 180.0;
    public static final double radiansToDegrees = 180.0 / Math.PI;
    public static final double halfPi = Math.PI / 2.0;
    public static final double eccentricity = 0.0818191908426;
    public static final double eccentricityExponent = eccentricity / 2.0;
    public static int projectionMode = 0;

    /** Northing in metres of the given latitude in degrees. */
    public static double mercatorY(double latitude) {
        double phi = latitude * degreesToRadians;
        double sinPhi = eccentricity * Math.sin(phi);
        double correction = Math.pow((1.0 - sinPhi) / (1.0 + sinPhi), eccentricityExponent);
        return 6378137.0 * Math.log(Math.tan(Math.PI / 4.0 + phi / 2.0) * correction);
    }
}
