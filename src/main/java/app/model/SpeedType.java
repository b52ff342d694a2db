package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** How the route computer gets its speed: averaged from GPS, or the target speed set by hand. */
public enum SpeedType {
    AVERAGED, TARGET;

    /** The constants in declaration order. */
    public static final List<SpeedType> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
