package app.ui;

/**
 * One row of the delete-map list: the map name and the text under it.
 */
public final class DeleteItem {
    public String title;
    public String detail;
}
