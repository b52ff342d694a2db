/*
 * Computes distance, lap, rise and speed figures for a Track. updateStats walks the track's points
 * once, in order. It sums segment lengths from OptionsManager.projection and finds the point
 * nearest OptionsManager's center coordinates to split off the lap. It also adds up rises in
 * averaged ele values and estimates a top speed over five-point windows. Every figure is reset at
 * the start of each call and left in the public fields, so callers read them after calling it.
 * pointSegmentDistance is a static point-to-segment distance helper.
 */
package app.track;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;

import app.core2.OptionsManager;

public final class TrackStats {
    /**
     * After updateStats, this is the track length from the first point to the point just before
     * the nearest one, plus the straight distance from that point to the center. Example: with
     * segments of 100 and 200 m, the third point nearest, and the second point 50 m from the
     * center, the result is 300 − 200 + 50 = 150.
     */
    public double lapDistance;
    public double endTime;
    public double startTime;
    public final Track track;
    public double maxSpeed;
    /**
     * Sum of the rises between successive 15-point averages of the points' ele values; drops add
     * nothing.
     */
    public double speedSum;
    public double totalDistance;

    public TrackStats(Context context, Track track) {
        this.lapDistance = 0.0d;
        this.startTime = 0.0d;
        this.endTime = 0.0d;
        this.speedSum = 0.0d;
        this.maxSpeed = 0.0d;
        this.track = track;
    }

    /**
     * Measures from (x, y) to the segment (x0, y0)–(x1, y1). All y values are multiplied by
     * projection.lonScale and the point is projected onto the line. If the foot falls inside the
     * segment's box, the perpendicular distance times 111300 is returned. Otherwise
     * projection.distanceMeters to the nearer end is returned. Example with lonScale 1: point (1,
     * 1) and segment (0, 0)–(0, 2) give foot (0, 1) and 1 × 111300.
     */
    public static double pointSegmentDistance(double x, double y, double x0, double y0, double x1, double y1) {
        // A zero-length segment would divide by zero in the projection, so it is measured as a
        // single point.
        if (x0 == x1 && y0 == y1) {
            return OptionsManager.projection.distanceMeters(x, y, x1, y1);
        }
        double lonScale = OptionsManager.projection.lonScale;
        double y2 = y * lonScale;
        double scaledY0 = y0 * lonScale;
        double scaledY1 = y1 * lonScale;
        double dy = scaledY1 - scaledY0;
        double dx = x1 - x0;
        double negDx = dx * -1.0d;
        double intercept = (dx * scaledY0) - (dy * x0);
        double px = x0 + (dx * ((((x - x0) * dx) + ((y2 - scaledY0) * dy)) / ((dx * dx) + (dy * dy))));
        double py = scaledY0 + (dy * ((((x - x0) * dx) + ((y2 - scaledY0) * dy)) / ((dx * dx) + (dy * dy))));
        boolean withinX = (px >= x0 && px <= x1) || (px >= x1 && px <= x0);
        boolean withinY = (py >= scaledY0 && py <= scaledY1) || (py >= scaledY1 && py <= scaledY0);
        if (withinX && withinY) {
            return (Math.abs((dy * x) + (negDx * y2) + intercept) / Math.sqrt((dy * dy) + (negDx * negDx))) * 111300.0d;
        }
        double distStart2 = Math.pow(Math.abs(x - x0), 2.0d) + Math.pow(Math.abs(y2 - scaledY0), 2.0d);
        if (distStart2 < Math.pow(Math.abs(x - x1), 2.0d) + Math.pow(Math.abs(y2 - scaledY1), 2.0d)) {
            return OptionsManager.projection.distanceMeters(x, y2 / lonScale, x0, scaledY0 / lonScale);
        }
        return OptionsManager.projection.distanceMeters(x, y2 / lonScale, x1, scaledY1 / lonScale);
    }

    public final void updateStats() {
        double centerLongitude = OptionsManager.centerLongitude;
        double centerLatitude = OptionsManager.centerLatitude;
        this.lapDistance = 0.0d;
        this.totalDistance = 0.0d;
        this.speedSum = 0.0d;
        this.maxSpeed = 0.0d;
        Track track = this.track;
        if (track != null) {
            try {
                Iterator iterator = track.points.iterator();
                // Starts huge so the first point checked always becomes the nearest; a later point
                // replaces it only if it is strictly closer.
                double nearestDistance = 1.0E42d;
                double prevLongitude = 0.0d;
                double prevLatitude = 0.0d;
                double maxSpeedCandidate = 0.0d;
                double distToLap = 0.0d;
                double recentSpeedSum = 0.0d;
                double windowDistance = 0.0d;
                double previousSpeedSum = 0.0d;
                double windowStartTime = 0.0d;
                int sampleIndex = 0;
                while (iterator.hasNext()) {
                    TrackPoint point = (TrackPoint) iterator.next();
                    if (sampleIndex > 0) {
                        double segmentDistance = OptionsManager.projection.distanceMeters(prevLatitude, prevLongitude, point.latitude, point.longitude);
                        this.totalDistance += segmentDistance;
                        this.lapDistance += segmentDistance;
                        double distToLocation = OptionsManager.projection.distanceMeters(point.latitude, point.longitude, centerLatitude, centerLongitude);
                        if (distToLocation < nearestDistance) {
                            // The lap restarts at the point nearest to the current location.
                            this.lapDistance = segmentDistance;
                            distToLap = OptionsManager.projection.distanceMeters(prevLatitude, prevLongitude, centerLatitude, centerLongitude);
                            nearestDistance = distToLocation;
                        }
                        recentSpeedSum += (double) point.ele;
                        // Blocks close at index 15, 30 and so on. Because the index must exceed
                        // 20, the first block only seeds previousSpeedSum. Example: block sums of
                        // 1500 and then 1680 add 1680/15 − 1500/15 = 12.
                        if (sampleIndex % 15 == 0) {
                            if (sampleIndex > 20 && recentSpeedSum > previousSpeedSum) {
                                this.speedSum = (recentSpeedSum / 15.0d) - (previousSpeedSum / 15.0d) + this.speedSum;
                            }
                            previousSpeedSum = recentSpeedSum;
                            recentSpeedSum = 0.0d;
                        }
                        windowDistance += segmentDistance;
                        // Every five points, the distance covered since the last window start is
                        // divided by the elapsed seconds (time / 1000). Windows ending before
                        // index 20, with no elapsed time, or lasting 50 s or more are ignored.
                        // Example: 60 m in 12 s is 5 m/s, which is stored as 18.0 after the 3.6
                        // factor.
                        if (sampleIndex % 5 == 0) {
                            double pointTime = point.time;
                            if (sampleIndex >= 20) {
                                double windowElapsed = (pointTime - windowStartTime) / 1000.0d;
                                if (windowElapsed > 0.0d) {
                                    double speedCandidate = windowDistance / windowElapsed;
                                    if (speedCandidate > maxSpeedCandidate && windowElapsed < 50.0d) {
                                        maxSpeedCandidate = speedCandidate;
                                    }
                                }
                            }
                            windowStartTime = pointTime;
                            windowDistance = 0.0d;
                        }
                    }
                    prevLatitude = point.latitude;
                    prevLongitude = point.longitude;
                    double pointTime = point.time;
                    // The first point has no segment before it, so here it only records startTime
                    // and enters the nearest-point search with a lap of zero.
                    if (sampleIndex == 0) {
                        this.startTime = pointTime;
                        double distToLocation = OptionsManager.projection.distanceMeters(prevLatitude, prevLongitude, centerLatitude, centerLongitude);
                        if (distToLocation < nearestDistance) {
                            this.lapDistance = 0.0d;
                            distToLap = OptionsManager.projection.distanceMeters(prevLatitude, prevLongitude, centerLatitude, centerLongitude);
                            nearestDistance = distToLocation;
                        }
                    }
                    if (sampleIndex == track.points.size() - 1) {
                        this.endTime = pointTime;
                    }
                    sampleIndex++;
                }
                if (maxSpeedCandidate > 0.0d) {
                    this.maxSpeed = 3.6d * maxSpeedCandidate;
                }
                // Converts the distance after the split point into the distance before it, then
                // adds the gap from that point to the center.
                this.lapDistance = (this.totalDistance - this.lapDistance) + distToLap;
            } catch (Throwable th) {
                // On any exception the fields keep whatever values they had reached, and the error
                // is only logged.
                Log.e("c_komputer", th.getLocalizedMessage());
            }
        }
    }
}
