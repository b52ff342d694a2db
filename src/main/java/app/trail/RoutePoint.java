/*
 * Holds one place or route: its text fields, a single coordinate, and parallel latitude and
 * longitude lists for its track. Static helpers compute and format distances in metres.
 * updateNearestDistance uses them to record the smallest distance from a given position to any
 * track point. saveWaypoint lazily creates a Track and loads its binary file from the store's
 * directory.
 */
package app.trail;

import app.core2.OptionsManager;
import app.state.AppState;
import app.track.Track;

import android.util.Log;

import java.util.ArrayList;

public final class RoutePoint {

    public double bearing;
    public final AppState store;
    public String name;
    public String description;
    public String address;
    public int kind;
    public final ArrayList waypoints;
    public final ArrayList favorites;
    public int index;
    public int nearestDistance;
    public int length;
    public double lat;
    public double lon;
    public double altitude;
    public String code;
    public final ArrayList latitudes;
    public final ArrayList longitudes;

    public int flags;

    public Track exporter;

    public RoutePoint(AppState stateContainer) {
        this.store = stateContainer;
        this.name = "";
        this.description = "";
        this.address = "";
        this.kind = 0;
        this.waypoints = new ArrayList();
        this.favorites = new ArrayList();
        this.index = 0;
        this.nearestDistance = 0;
        this.lat = 0.0D;
        this.lon = 0.0D;
        this.altitude = 0.0D;
        this.bearing = 0.0D;
        this.code = "";
        this.latitudes = new ArrayList();
        this.longitudes = new ArrayList();
        this.exporter = null;
        this.flags = 0;
    }

    // Haversine distance in metres between two points given in degrees
    public static int distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double deltaLat = Math.toRadians(lat2 - lat1);
        double deltaLon = Math.toRadians(lon2 - lon1);
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double sinHalfLat = Math.sin(deltaLat / 2.0D);
        double sinHalfLon = Math.sin(deltaLon / 2.0D);
        double h = Math.cos(lat2Rad) * (Math.cos(lat1Rad) * (sinHalfLon * sinHalfLon)) + sinHalfLat * sinHalfLat;
        // 6371000 is the Earth's mean radius in metres, and the result is truncated to int. For
        // example, two points one degree of latitude apart give h ≈ 7.615e-5, a central angle ≈
        // 0.017453 rad, and about 111194 m.
        return (int) (Math.atan2(Math.sqrt(h), Math.sqrt(1.0D - h)) * 2.0D * 6371000.0D);
    }

    public static String formatDistance(int distanceMeters) {
        String result = "";

        try {
            int remaining = distanceMeters;
            // Kilometres are split off only above 1000, so 1000 gives "1000m" and 2350 gives "2km
            // 350m".
            if (distanceMeters > 1000) {
                result = distanceMeters / 1000 + "km ";
                remaining = distanceMeters % 1000;
            }

            result = result + remaining + "m";
            return result;
        } catch (Throwable throwable) {
            Log.e("c_miejsca", throwable.getLocalizedMessage());
            return result;
        }
    }

    public final void updateNearestDistance(double lat, double lon) {
        try {
            // This sentinel is what remains when latitudes is empty, so callers see 100000000 m
            // for a place with no track points.
            this.nearestDistance = 100000000;

            // The loop assumes longitudes is at least as long as latitudes. If it is shorter, the
            // exception is logged and nearestDistance keeps the smallest value found so far.
            for (int i = 0; i < this.latitudes.size(); ++i) {
                int distance = distanceMeters((Double) this.latitudes.get(i),
                        (Double) this.longitudes.get(i), lat, lon);
                if (distance < this.nearestDistance) {
                    this.nearestDistance = distance;
                }
            }

        } catch (Throwable throwable) {
            Log.e("c_miejsca", throwable.getLocalizedMessage());
        }
    }

    public final void saveWaypoint() {
        try {
            // The path is the directory string directly followed by code, with no separator
            // inserted.
            String path = this.store.directory + this.code;
            if (this.exporter == null) {
                this.exporter = new Track(OptionsManager.appContext, "", "");
            }

            // The file is loaded only while the track has no points, so repeated calls do not
            // reload it.
            if ((this.exporter.points == null) || (this.exporter.points.isEmpty())) {
                this.exporter.loadBinary(path);
            }

        } catch (Throwable throwable) {
            Log.e("c_miejsca", throwable.getLocalizedMessage());
        }
    }

}
