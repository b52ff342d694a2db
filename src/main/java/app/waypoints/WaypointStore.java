/*
 * Keeps the in-memory waypoint list and moves it to and from KML and GPX files in a points folder
 * beside the current map. Writing, listing and path lookups call resolveFolder first, so the
 * folder follows whatever map OptionsManager.currentMap holds at that moment. Imports build a
 * fresh list and swap it in only after every element has parsed. The map x and y of imported
 * points come from OptionsManager.projection, and recomputeCoords redoes them for all points after
 * the map changes.
 */
package app.waypoints;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.track.FileNameFilter;
import files.FileUtils;

import app.core2.OptionsManager;
import app.track.GeoPoint;

/** The saved points (waypoints) and the folder their files live in. */
public final class WaypointStore {
    /**
     * Appended to the Kamap folder path as it is. File paths are built by adding the file name
     * directly after folder, so any separator between them must come from here.
     */
    public final String subFolder;
    /**
     * Empty until resolveFolder succeeds; a failed resolve keeps the previous value.
     */
    public String folder = "";
    /**
     * Imports replace this list object instead of filling it, so a reference taken earlier still
     * points to the old list.
     */
    public ArrayList<GeoPoint> waypoints = new ArrayList<>();
    // nazwa pliku punktow wyswietlanych na mapie (bez rozszerzenia)
    public String name = "punkty";

    /**
     * The folder is resolved and created at once, so it exists before the first listing.
     */
    public WaypointStore(String subFolder) {
        this.subFolder = subFolder;
        resolveFolder();
    }

    /** Folder inside the current map's Kamap folder, or the default one for the default map (as for tracks). */
    public void resolveFolder() {
        // Any exception, such as a missing current map, is swallowed and leaves folder unchanged.
        try {
            String path = OptionsManager.currentMap.path;
            // A map whose path contains the default map's path uses the folder on the card.
            // Otherwise the case-insensitive match on /kamap/ plus 7 keeps that segment with both
            // slashes, e.g. /sdcard/Kamap/maps/a.map gives /sdcard/Kamap/ followed by subFolder.
            if (!path.contains(OptionsManager.defaultMap.path)) {
                folder = path.substring(0, path.toLowerCase().lastIndexOf("/kamap/") + 7) + subFolder;
            } else {
                folder = OptionsManager.sdCardDir + "/Kamap/" + subFolder;
            }
            // mkdirs also creates missing parent folders and does nothing when the folder already
            // exists.
            new File(folder).mkdirs();
        } catch (Throwable e) {
        }
    }
    /** Places each point on the current map again, after the map changed. */
    public void recomputeCoords() {
        final double[] projX = new double[1];
        final double[] projY = new double[1];
        // Each point keeps its latitude and longitude; only mapX and mapY are rewritten.
        for (GeoPoint point : waypoints) {
            OptionsManager.projection.interpolateLatLon(point.latitude, point.longitude, projX, projY);
            point.mapX = projX[0];
            point.mapY = projY[0];
        }
    }

    /** Point files (full paths) with the given extension in the points folder, newest name first. */
    public String[] findKamapFiles(String ext) {
        // Resolved first, so the listing follows the current map.
        resolveFolder();
        File[] files = FileUtils.listFiles(new File(folder), new FilenameFilter[]{new FileNameFilter(ext, 0)});
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        // Descending string order of the full paths; since all share the folder prefix, this sorts
        // by file name.
        Arrays.sort(paths, Collections.reverseOrder());
        return paths;
    }

    /** True when the points file is there, brought back from its ".kml1" backup if needed. */
    public boolean restoreBackup() {
        File file = new File(getFilePath());
        // An existing file wins and the backup is left alone.
        if (file.exists()) {
            return true;
        }
        File backup = new File(getFilePath() + "1");
        // renameTo moves the backup into place, so afterwards no .kml1 file remains. The result is
        // false when neither file exists or the rename fails.
        return backup.exists() && backup.renameTo(file);
    }

    /** The file of the points shown on the map. */
    public String getFilePath() {
        resolveFolder();
        return folder + name + ".kml";
    }

    /**
     * Removes only the first point with this id and stops; an unknown id changes nothing.
     */
    public void removePoint(int id) {
        for (int i = 0; i < waypoints.size(); i++) {
            if (waypoints.get(i).id == id) {
                waypoints.remove(i);
                return;
            }
        }
    }

    /** Removes the first point of that name; false when there is none. */
    public boolean deletePoint(String pointName) {
        for (GeoPoint point : waypoints) {
            if (point.name.equals(pointName)) {
                // The method returns right after remove, so the for-each iterator is never
                // advanced over the changed list.
                waypoints.remove(point);
                return true;
            }
        }
        return false;
    }

    /** Writes the points as GPX waypoints to the points folder. */
    public boolean exportGpx(String fileName) {
        // Latitude and longitude go out as attributes, and the name as escaped element text.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.0\" creator=\"MapApp\" xmlns=\"http://www.topografix.com/GPX/1/0\">\n");
        for (GeoPoint point : waypoints) {
            sb.append("<wpt lat=\"").append(point.latitude).append("\" lon=\"").append(point.longitude)
                    .append("\"><name>").append(escape(point.name)).append("</name></wpt>\n");
        }
        sb.append("</gpx>\n");
        resolveFolder();
        // Returns whether the file was written; an existing file of that name is overwritten.
        return write(folder + fileName + ".gpx", sb.toString());
    }

    /** Writes the points as KML placemarks to the points folder. */
    public boolean savePath(String fileName) {
        resolveFolder();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://earth.google.com/kml/2.2\">\n<Document>\n");
        for (GeoPoint point : waypoints) {
            // KML coordinates are longitude first, then latitude and a zero height, the order
            // importKml reads back.
            sb.append("<Placemark><name>").append(escape(point.name)).append("</name><Point><coordinates>")
                    .append(point.longitude).append(",").append(point.latitude).append(",0</coordinates></Point></Placemark>\n");
        }
        sb.append("</Document>\n</kml>\n");
        return write(folder + fileName + ".kml", sb.toString());
    }

    /** Replaces the points with the waypoints of a GPX file. */
    public boolean importGpx(String path) {
        // Any parse or number error ends in the catch, returns false and leaves the current points
        // untouched.
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
            NodeList nodes = document.getElementsByTagName("wpt");
            ArrayList<GeoPoint> loaded = new ArrayList<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                NodeList names = element.getElementsByTagName("name");
                // Ids run 0, 1, 2 in file order. A waypoint without a name element is named p plus
                // its 1-based position, e.g. the third becomes p3.
                loaded.add(newPoint(loaded.size(), names.getLength() > 0 ? names.item(0).getTextContent() : "p" + (i + 1),
                        Double.parseDouble(element.getAttribute("lat")), Double.parseDouble(element.getAttribute("lon"))));
            }
            waypoints = loaded;
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Replaces the points with the placemarks of a KML file. */
    public boolean importKml(String path) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
            NodeList nodes = document.getElementsByTagName("Placemark");
            ArrayList<GeoPoint> loaded = new ArrayList<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                NodeList coordinates = element.getElementsByTagName("coordinates");
                // Placemarks without coordinates are skipped. Ids stay consecutive, but fallback
                // names still count the skipped ones, so the second point may be named p3.
                if (coordinates.getLength() == 0) {
                    continue;
                }
                // Text like 19.94,50.06,0 gives longitude 19.94 from parts[0] and latitude 50.06
                // from parts[1]. Fewer than two parts throws, which fails the whole import.
                String[] parts = coordinates.item(0).getTextContent().trim().split(",");
                NodeList names = element.getElementsByTagName("name");
                loaded.add(newPoint(loaded.size(), names.getLength() > 0 ? names.item(0).getTextContent() : "p" + (i + 1),
                        Double.parseDouble(parts[1]), Double.parseDouble(parts[0])));
            }
            waypoints = loaded;
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static GeoPoint newPoint(int id, String pointName, double latitude, double longitude) {
        GeoPoint point = new GeoPoint();
        point.id = id;
        point.name = pointName;
        point.latitude = latitude;
        point.longitude = longitude;
        // A projection failure is swallowed, leaving mapX and mapY at 0 while the point is still
        // returned.
        try {
            double[] x = new double[1];
            double[] y = new double[1];
            OptionsManager.projection.interpolateLatLon(latitude, longitude, x, y);
            point.mapX = x[0];
            point.mapY = y[0];
        } catch (Throwable e) {
        }
        return point;
    }

    private static String escape(String text) {
        // The ampersand is replaced first, so the & of the entities added after it is not escaped
        // again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static boolean write(String path, String text) {
        // try-with-resources closes the writer and stream even on error, and the text is encoded
        // as UTF-8 to match the XML header.
        try (FileOutputStream out = new FileOutputStream(path);
             OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8")) {
            writer.write(text);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
