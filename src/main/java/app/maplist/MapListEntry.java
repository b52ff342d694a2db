package app.maplist;

/**
 * One row of the height package list: title and detail line.
 */
public final class MapListEntry {
    public final String title;
    public final String detail;

    public MapListEntry(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }
}
