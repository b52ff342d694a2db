package app.search;

/**
 * Which photo fields PhotoLoader reads: FULL reads them all, the others one each.
 */
public enum SearchFlag {
    FULL,
    NAME,
    DESCRIPTION,
    COORDINATES
}
