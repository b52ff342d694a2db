package app.gps;

/** Made and dropped by GpsTracker.startGps on API 24 and later; holds nothing. */
public final class FileParams {
}
