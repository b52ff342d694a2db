package app.task.dispatch;

import java.util.Comparator;

import app.gallery2.ExifImageFile;
import app.trail.RoutePoint;

/**
 * Comparator chosen by kind: 4 places by distance, 5 places by name, 7 trip photos by their
 * trip's distance, 8 trip photos by their trip's name.
 */
public final class Buffer2 implements Comparator {
    public final int kind;

    public Buffer2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 4:
                return Integer.compare(((RoutePoint) a).nearestDistance, ((RoutePoint) b).nearestDistance);
            case 5:
                return ((RoutePoint) a).name.compareToIgnoreCase(((RoutePoint) b).name);
            case 7:
                return Double.compare(((ExifImageFile) a).callback.distance, ((ExifImageFile) b).callback.distance);
            default:
                return ((ExifImageFile) a).callback.name.compareToIgnoreCase(((ExifImageFile) b).callback.name);
        }
    }
}
