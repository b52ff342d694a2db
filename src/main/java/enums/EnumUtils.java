package enums;

/**
 * Turns a 1-based choice (like the audience radio buttons 1..3) into the 0-based ordinal of its
 * enum constant.
 */
public final class EnumUtils {
    public static int ordinal(int choice) {
        return choice - 1;
    }
}
