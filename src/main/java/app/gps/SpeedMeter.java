/*
 * Estimates speed and heading from successive location fixes, for the calls
 * GpsTracker.updateLocation makes in order. update turns each fix, taken more than 1.5 s after the
 * one before, into a km/h speed and a compass heading, smooths both over three-sample histories
 * and builds the running average used by averageSpeed. updateSpeed separately checks the newest
 * m/s speed against a five-slot window and sets speedPlausible. updateBearing then smooths the
 * heading from update into bearing and stableBearing. All times are whole seconds taken from
 * System.currentTimeMillis.
 */
package app.gps;

import android.util.Log;

/** Estimates speed and heading from smoothed location updates. */
public final class SpeedMeter {

    // Wygladzony kurs i predkosc
    public double smoothedHeading = 0;   public double smoothedSpeed = 0;
    /**
     * Seconds of the last fix update accepted; it starts at 0, so the first call always passes the
     * 1.5 s gate.
     */
    public double lastUpdateTime = 0;
    public double lastLat = 0, lastLon = 0;
    /**
     * Factor that scales longitude differences before the heading is computed; recomputed in
     * update on every tenth sample.
     */
    public double lonScale = 0.638671875;
    public int sampleCount = 0;

    // Filtr predkosci
    public double speedSum    = 0;
    /**
     * speedSum and speedCount form the running average returned by averageSpeed.
     */
    public int    speedCount  = 0;
    /**
     * ringIndex and windowCount index speedWindow, the five-sample m/s window used by updateSpeed.
     */
    public int    ringIndex   = 0;
    public int    windowCount = 0;

    // Filtr predkosci
    public final double[] speedWindow = new double[5];
    public double prevLatitude = 0;
    public double prevLongitude = 0;
    public double prevTime = 0;
    /**
     * Start of the current 65 s window, in seconds.
     */
    public double windowStart = System.currentTimeMillis() / 1000L;
    /**
     * Result of the last updateSpeed call, read by GpsTracker to decide whether to record a route
     * point.
     */
    public boolean speedPlausible = false;


    // Filtr kursu
    public double bearing = 0;
    /**
     * Follows bearing only when the two differ by more than 3 degrees, so small jitter does not
     * move it.
     */
    public double stableBearing = 0;
    /**
     * The smoothed heading seen by the previous updateBearing call, used to skip sudden jumps.
     */
    public double prevBearing = 0;

    // Filtr anomalii predkosci
    public final double[] speedHistory = new double[3];
    /**
     * Slot 0 holds the newest value in both histories; update shifts them by one before each fix.
     */
    public final double[] bearingHistory = new double[3];
    /**
     * Counts how many plausible samples have been skipped before averaging; once above 2, samples
     * go into speedSum.
     */
    public int spikeCount  = 0;

    /** Odleglosc geodezyjna [m] miedzy punktami (lat,lon) */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        // Haversine formula: degrees are turned into radians with the 57.29577951
        // degrees-per-radian factor and halved.
        double dLat = (lat2 - lat1) / 57.29577951 / 2.0;
        double latTerm = Math.sin(dLat) * Math.sin(dLat);
        double cosProduct = Math.cos(lat1 / 57.29577951) * Math.cos(lat2 / 57.29577951);
        double dLon = (lon2 - lon1) / 57.29577951 / 2.0;
        double h = latTerm + Math.sin(dLon) * (Math.sin(dLon) * cosProduct);
        // Twice the atan2 gives the central angle, and 3958.75 × 1609 is the sphere radius in
        // meters it is multiplied by.
        return Math.atan2(Math.sqrt(h), Math.sqrt(1.0 - h)) * 2.0 * 3958.75 * 1609;
    }

    /**
     * Wraps a - b into [-180, 180] for inputs in [0, 360): angleDiff(10, 350) is -340, then 20.
     */
    public static double angleDiff(double a, double b) {
        double diff = a - b;
        if (diff > 180.0) diff += -360.0;
        if (diff < -180.0) diff += 360.0;
        return diff;
    }

    /** Wazona srednia dwoch katow [0..360) */
    public static double circularMean(double a, double b) {
        double weight;
        // After the swap a is the larger angle; the first argument always gets weight about 1/3
        // and the second about 2/3.
        if (a < b) { weight = 0.333334; double tmp = a; a = b; b = tmp; }
        else       { weight = 0.666666; }
        // Moves the larger angle below zero when the shorter way round crosses north:
        // circularMean(350, 10) makes a -10 and gives 0.666666 × 10 + 0.333334 × (-10) ≈ 3.33.
        if (a - b > 180.0) a += -360.0;
        double mean = weight * b + (1.0 - weight) * a;
        if (mean < 0.0) mean += 360.0;
        return mean;
    }

    public void update(double latitude, double longitude) {
        try {
            double timeSec = (double)(System.currentTimeMillis() / 1000L);
            double dt = timeSec - lastUpdateTime;
            // Fixes 1.5 s or less after the last accepted one are ignored, and lastLat and lastLon
            // stay as they were.
            if (!(dt > 1.5)) return;
            // Od czasu do czasu ustaw skale
            if (sampleCount % 10 == 0) {
                // Compares the great-circle angle of 1/60 degree of longitude with that of 1/60
                // degree of latitude at the current position, so east-west steps are scaled
                // against north-south ones.
                double lat0 = latitude * 3.141592653589793 / 180.0;
                double lat1 = (latitude + 0.016666666666666666) * 3.141592653589793 / 180.0;
                double lon0 = longitude * 3.141592653589793 / 180.0;
                double lon1 = (longitude + 0.016666666666666666) * 3.141592653589793 / 180.0;
                double xd = (Math.acos(Math.sin(lat0) * Math.sin(lat0) + Math.cos(lat0) * Math.cos(lat0) * Math.cos(lon0 - lon1)) / Math.acos(Math.sin(lat0) * Math.sin(lat1) + Math.cos(lat0) * Math.cos(lat1) * Math.cos(lon0 - lon0)));
                lonScale = xd;
            }
            ++sampleCount;
            int i = 2;
            while (i > 0) { bearingHistory[i] = bearingHistory[i-1]; speedHistory[i] = speedHistory[i-1]; --i; }
            // Distance over elapsed seconds, times 3.6, gives km/h.
            speedHistory[0] = (distanceMeters(lastLat, lastLon, latitude, longitude) / (dt <= 0.0 ? 0.1 : dt)) * 3.6;
            double kx = (longitude - lastLon) * lonScale;
            double ky = latitude - lastLat;
            double newHeading;
            // Heading in compass degrees, 0 north and 90 east; -1 marks no movement and is
            // replaced by the previous heading below.
            if      (ky == 0.0 && kx == 0.0) newHeading = -1.0;
            else if (ky == 0.0)              newHeading = kx > 0.0 ? 90.0 : 270.0;
            else if (kx == 0.0)             newHeading = ky > 0.0 ? 0.0 : 180.0;
            else {
                // atan of |kx| / |ky| gives the angle from the north-south axis, which is then
                // mapped into its quadrant: kx = 1, ky = -1 gives 45, then 135.
                newHeading = Math.atan((Math.abs(kx) / Math.abs(ky))) * 57.29577951;
                if      (ky < 0.0 && kx > 0.0) newHeading = 180.0 - newHeading;
                else if (ky < 0.0 && kx < 0.0) newHeading = 180.0 + newHeading;
                else if (ky > 0.0 && kx < 0.0) newHeading = 360.0 - newHeading;
            }
            bearingHistory[0] = newHeading;
            if (bearingHistory[0] == -1.0) bearingHistory[0] = bearingHistory[1];
            smoothedSpeed = 0.0; smoothedHeading = 0.0;
            double wsum = 0.0;
            // Slot i gets weight i + 1, divided by 6: slots 10, 20, 30 give (10 + 40 + 90) / 6 ≈
            // 23.3.
            for (i = 0; i < 3; i++) { smoothedSpeed += (double)(i+1) * speedHistory[i]; wsum += (double)(i+1); }
            smoothedSpeed /= wsum;
            // Nested weighted means give the newest heading 2/3, the one before 2/9 and the oldest
            // 1/9.
            smoothedHeading = circularMean(circularMean(bearingHistory[2], bearingHistory[1]), bearingHistory[0]);
            lastLat        = latitude;
            lastLon        = longitude;
            lastUpdateTime = timeSec;
            // Smoothed speeds of 300 or more are left out of the average; below that, the first
            // three only raise spikeCount.
            if (smoothedSpeed < 300.0) {
                if (spikeCount > 2) { ++speedCount; speedSum += smoothedSpeed; }
                else ++spikeCount;
            }
        } catch (Throwable t) {
            Log.e("c_kat_predkosc", t.getLocalizedMessage());
        }
    }

    public void updateBearing(double accuracy) {
        try {
            double target = smoothedHeading;
            // Later rules override earlier ones: 0.1 or 0.2 by accuracy, then 0.05 below 2.5,
            // 0.001 below 1.0, and 0.01 for accuracy over 55 with speed above 1.0.
            double alpha = accuracy > 11.0 ? 0.1 : 0.2;
            if      (smoothedSpeed < 2.5) alpha = 0.05;
            if      (smoothedSpeed < 1.0) alpha = 0.001;
            if      (accuracy > 55.0 && smoothedSpeed > 1.0) alpha = 0.01;
            // A target that moved 45 degrees or more since the last call is not applied this time,
            // but it becomes prevBearing, so it is applied next call if it holds.
            if ((int) Math.abs(angleDiff(prevBearing, target)) < 45) {
                double nb = bearing + alpha * angleDiff(target, bearing);
                // Keeps the result in [0, 360] after the step.
                if (nb > 360.0 ) nb -= 360.0;
                if (nb < 0.0   ) nb += 360.0;
                bearing = nb;
                if ((int) Math.abs(angleDiff(stableBearing, bearing)) > 3) stableBearing = bearing;
            }
            prevBearing = target;
        } catch (Throwable t) {
            Log.e("c_kat_predkosc", t.getLocalizedMessage());
        }
    }


    public void updateSpeed(double latitude, double longitude) {
        try {
			double timeSec = (double)(System.currentTimeMillis() / 1000L);
            double dt = timeSec - windowStart;
            boolean plausible = false;
            double speed = 0;

            // After more than 65 s the window is emptied and a new one starts, so old samples stop
            // affecting the test.
            if (dt > 65.0) { ringIndex = 0; windowCount = 0; windowStart = timeSec; }

            // Obliczanie average speed
            if (windowCount > 0 && timeSec > prevTime) {
                // Meters per second here, unlike the km/h of update; the timeSec > prevTime guard
                // avoids dividing by zero within one second.
                speed = distanceMeters(latitude, longitude, prevLatitude, prevLongitude) / (timeSec - prevTime);
                double avg = 0.0;
                for (int wc = 0; wc < windowCount; wc++) avg += speedWindow[wc];
                // The limit is three times the mean of the first windowCount slots: five slots of
                // 2 m/s allow up to 6 m/s.
                avg = 3.0 * avg / windowCount;
                if (speed <= avg) plausible = true;
            }
            if (windowCount < 5) ++windowCount;
            ringIndex       = (ringIndex + 1) % 5;
            prevLatitude    = latitude;
            prevLongitude   = longitude;
            prevTime        = timeSec;
            speedWindow[ringIndex] = speed;

            // Stays false on the first call of a window and whenever the test could not run.
            speedPlausible = plausible;
        } catch (Throwable t) {
            Log.e("c_kat_predkosc", t.getLocalizedMessage());
        }
    }

    /**
     * Mean of the accepted smoothed speeds in km/h, or 0 when none has been accepted since the
     * last reset.
     */
    public double averageSpeed() { return speedCount > 0 ? speedSum / speedCount : 0; }
}
