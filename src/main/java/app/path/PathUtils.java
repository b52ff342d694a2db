package app.path;

/** Joins a folder path and a name. */
public final class PathUtils {
    public static String appendPath(String folder, String name) {
        return folder + name;
    }
}
