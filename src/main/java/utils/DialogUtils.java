package utils;

/**
 * Small string helpers for dialog texts and file names.
 */
public final class DialogUtils {

    /** The number between the two texts: (" (", ")", 2) gives " (2)". */
    public static String wrapNumber(String prefix, String suffix, int number) {
        return prefix + number + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
