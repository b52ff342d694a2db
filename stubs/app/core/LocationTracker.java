// Stand-in for AppCompat's TwilightManager.TwilightState (the day/night state kept beside the location manager).
package app.core;

public class LocationTracker {
    public boolean isNight;
    public long yesterdaySunset;
    public long todaySunrise;
    public long todaySunset;
    public long tomorrowSunrise;
    public long nextUpdate;
}
