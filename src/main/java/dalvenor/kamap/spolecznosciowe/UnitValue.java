/*
 * Holds a distance in metres and a duration in seconds, with conversion to a requested unit.
 */
package dalvenor.kamap.spolecznosciowe;

public final class UnitValue {
    public double distanceMeters;
    public int durationSeconds;

    /**
     * The unit is case-insensitive: "KM" turns 2500 m into 2.5, and anything other than km or m
     * throws.
     */
    public final double convertDistance(String toUnit) {
        String unit = toUnit.toLowerCase();

        if (unit.equals("km")) {
            return distanceMeters / 1000.0;
        }
        if (unit.equals("m")) {
            return distanceMeters;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The unit is fixed at "s", so the result is durationSeconds as a double.
     */
    public final double convertTime() {
        String unit = "s".toLowerCase();

        if (unit.equals("s")) {
            return durationSeconds;
        }
        if (unit.equals("m")) {
            int i = durationSeconds;
            return i / 60;
        }
        throw new IllegalArgumentException();
    }
}
