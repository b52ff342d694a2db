package paths;

/** String helper for building file paths. */
public final class PathUtils {
    /** Plain concatenation: the folder name is appended as it is, with no separator added. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Appends both texts to the builder and returns the whole text. */
    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
