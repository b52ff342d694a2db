/*
 * Filters a directory listing by file name. Kind 0 accepts names that end in a dot plus affix, so
 * an affix of "gpx" matches "a.gpx". Any other kind accepts names that start with affix.
 */
package app.track;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int kind;
    public final String affix;

    public FileNameFilter(String affix, int kind) {
        this.kind = kind;
        this.affix = affix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (this.kind) {
            case 0:
                return name.endsWith("." + this.affix);
            default:
                return name.startsWith(this.affix);
        }
    }
}
