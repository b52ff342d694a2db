package app.maplist;

import java.util.ArrayList;

/**
 * Plain data record; files is a raw list, so its element type is unchecked.
 */
public final class MapInfo {
    public String name;
    public String version;
    public ArrayList files;
    public String url;
    public String path;
    public long timestamp;
    /** Size of the package in bytes (the elevation download screen shows the time left from it). */
    public long fileSize;
}
