/*
 * Orders maps by name or files by modification time, depending on mode.
 */
package app.waypoints;

import java.io.File;
import java.util.Comparator;

import app.core2.MapAlias;

/** Sort order by mode: 10 maps by name, 13 files newest first. */
public final class MapOrderComparator implements Comparator<Object> {
    public final int mode;

    public MapOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        if (mode == 13) {
            // The arguments are swapped, so later modification times sort first.
            return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
        }
        // Any mode but 13 compares as maps, ignoring case; a null name compares as the text null.
        return String.valueOf(((MapAlias) a).name).compareToIgnoreCase(String.valueOf(((MapAlias) b).name));
    }
}
