/*
 * Plain record pairing a title with a size held as a long.
 */
package app.maplist;

public final class MapListItem {
    public String title;
    public long size;
}
