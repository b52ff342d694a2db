package app.files;

import java.io.File;

/**
 * Checks on the files picked on the delete screens.
 */
public final class FileUtil {

    /**
     * True when path names an existing file of the given type, so "a/b.gpx" with "gpx". A null
     * path gives false.
     */
    public static boolean exists(String path, String type) {
        return path != null && path.endsWith("." + type) && new File(path).isFile();
    }
}
