package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Age group a route suits: under 7, under 12, under 18, adults. */
public enum AgeCategory {
    LESS_7, LESS_12, LESS_18, ADULT;

    /** The constants in declaration order. */
    public static final List<AgeCategory> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
