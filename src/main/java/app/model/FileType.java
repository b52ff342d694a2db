package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Format a route is saved in; the lower-case name is the file extension. */
public enum FileType {
    GPX, KML;

    /** The constants in declaration order. */
    public static final List<FileType> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
