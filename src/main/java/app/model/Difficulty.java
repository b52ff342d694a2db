package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** How hard a route is. */
public enum Difficulty {
    EASY, MEDIUM, HARD;

    /** The constants in declaration order. */
    public static final List<Difficulty> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
