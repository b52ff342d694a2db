/*
 * Plain record of a map's name, version, files, URL, path and timestamp.
 */
package app.maplist;

import java.util.ArrayList;

public final class MapInfo {
    public String name;
    public String version;
    public ArrayList files;
    public String url;
    public String path;
    public long timestamp;
}
