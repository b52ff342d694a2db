package files;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * File helpers shared by the copy loops and the file searches of the app.
 */
public final class FileUtils {

    /** Size of the byte buffers used to copy files. */
    public static int bufferSize() {
        return 8192;
    }

    /**
     * Every file under dir, in all its subfolders, whose name one of the filters accepts. A missing
     * or unreadable folder gives an empty array.
     */
    public static File[] listFiles(File dir, FilenameFilter[] filters) {
        ArrayList<File> found = new ArrayList<>();
        collect(dir, filters, found);
        return found.toArray(new File[0]);
    }

    private static void collect(File dir, FilenameFilter[] filters, ArrayList<File> found) {
        File[] entries = dir.listFiles();
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            if (entry.isDirectory()) {
                collect(entry, filters, found);
            } else {
                for (FilenameFilter filter : filters) {
                    if (filter.accept(dir, entry.getName())) {
                        found.add(entry);
                        break;
                    }
                }
            }
        }
    }
}
