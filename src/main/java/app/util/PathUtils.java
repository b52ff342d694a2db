package app.util;

/** Small arithmetic helper shared by the height grid code. */
public final class PathUtils {
    /**
     * Moves {@code from} toward {@code target} by the fraction {@code factor} and adds the result
     * to {@code base}: (target - from) * factor + base. With from equal to base this steps base
     * toward target, e.g. approach(200, 100, 0.1f, 100) gives 110.
     */
    public static float approach(float target, float from, float factor, float base) {
        return (target - from) * factor + base;
    }
}
