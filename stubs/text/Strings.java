// Stand-in for Kotlin's string-building helper, renamed by R8: concat(value, prefix) is prefix + value.
package text;

public final class Strings {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
