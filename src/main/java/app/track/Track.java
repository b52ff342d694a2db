/*
 * Keeps one track in memory as two parallel lists, TrackPoint objects and map LatLngs, and moves
 * it between files. Loaders read the first KML coordinates element, GPX trkpt elements, a
 * little-endian binary format or the private temp file. Each loader clears both lists, adds points
 * in file order, then calls reversePoints, so the last point read ends up first. While recording,
 * appendPoint writes each point to a temp file named baseName.kml in app-private storage, writing
 * a KML header first when needHeader is set; openWriter keeps an append stream on that file.
 * finishFile closes the stream and renames the temp file to baseName.kml1, and restoreBackup can
 * move it back; exportGpx and exportKml write the in-memory points under the folder chosen by
 * resolveFolder.
 */
package app.track;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

import app.core2.MapAlias;
import app.core2.OptionsManager;
import files.FileUtils;
import app.route.RouteInfo;
import app.model.AgeCategory;
import app.model.Difficulty;
import app.model.FileType;

public final class Track {

    /**
     * Static, so every constructor call replaces it for all Track instances; openWriter,
     * writeHeader, finishFile and the other temp-file methods resolve paths through whichever
     * context was set last.
     */
    public static Context context;
    public final String subFolder;
    /**
     * Set by resolveFolder; it stays "" when resolving throws, and export paths are built by
     * appending the file name directly to it.
     */
    public String folder;
    public final String baseName;
    /**
     * Kept index-aligned with latLngs: addPoint, appendPoint, removeLast and reversePoints each
     * change both lists together, so a mismatch in length breaks the pairing of a point with its
     * LatLng.
     */
    public ArrayList<TrackPoint> points = new ArrayList<>();

    /**
     * Metadata from the last GPX or KML load; it remains RouteInfo(0) until a load finds every
     * extended field parsable.
     */
    public RouteInfo info = new RouteInfo(0);

    public ArrayList <LatLng> latLngs=new ArrayList<>();
    /**
     * Both are set by the KML loaders to the parsed document and its file; openWriter later
     * repoints file at the private temp file, so its meaning depends on the last call.
     */
    public Document document = null;
    public File file =null;

    /**
     * Append-mode writer on the temp KML file; null until openWriter runs and again after
     * flushToFile closes it.
     */
    public OutputStreamWriter writer=null;
    /**
     * One-element arrays passed as output parameters to the projection's interpolateLatLon and
     * reused for every point, so [0] must be read right after each call before the next point
     * overwrites it.
     */
    public final double[] projX = new double[1];
    public final double[] projY = new double[1];
    /**
     * True means the temp file must be restarted with a KML header before coordinates are
     * appended; checkHeaderNeeded clears it when the temp file already exists and finishFile sets
     * it again.
     */
    public boolean needHeader=true;
    /**
     * Set by addPoint once any point lies inside the current map; no method shown here resets it,
     * and appendPoint does not touch it.
     */
    public boolean anyInBounds = false;

    /**
     * subFolder is assigned before resolveFolder because folder is derived from it; baseName is
     * only needed later, when temp file names are built.
     */
    public Track(Context con, String subFolder, String baseName) {
        Track.context = con;
        this.subFolder = subFolder;
        resolveFolder();

        this.baseName = baseName;
        points = new ArrayList<>();
        latLngs=new ArrayList<>();
    }

    /**
     * Inclusive bounding-box test against the current map's latitude and longitude limits, so a
     * point exactly on an edge counts as inside. Any exception, such as no current map being set,
     * is logged and yields false.
     */
    public static boolean inBounds(double lat, double lon) {
        try {
            return OptionsManager.currentMap.minLatitude <= lat && OptionsManager.currentMap.maxLatitude >= lat && OptionsManager.currentMap.minLongitude <= lon && OptionsManager.currentMap.maxLongitude >= lon;
        } catch (Throwable e) {
            Log.e("c_sciezka", e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Scans every Data element in document order and returns the text of the first value child of
     * the first one whose name attribute equals key; for example <Data
     * name="distance"><value>12.5</value></Data> gives "12.5" for key distance. When nothing
     * matches it returns "", which makes valueOf and parseDouble in loadKml throw, while
     * parseBoolean simply yields false.
     */
    public static String readDataValue(Document doc, String key) {
        NodeList dataNodeList = doc.getElementsByTagName("Data");
        for (int nodeIndex = 0; nodeIndex < dataNodeList.getLength(); nodeIndex++) {
            Element dataElement = (Element) dataNodeList.item(nodeIndex);
            if (dataElement.getAttribute("name").equals(key)) {
                return dataElement.getElementsByTagName("value").item(0).getTextContent();
            }
        }

        return "";
    }

    /**
     * Returns the text of the first child node of the first descendant with the given tag. A
     * missing tag or an empty element causes a NullPointerException, which the callers in loadGpx
     * catch so that their default values are kept.
     */
    public static String getElementText(String name, Element element) {
        return element.getElementsByTagName(name).item(0).getChildNodes().item(0).getNodeValue();
    }

    /**
     * Converts milliseconds since the epoch to yyyy-MM-ddTHH:mm:ssZ in UTC, the form GPX time
     * elements use; the long cast drops any fraction and milliseconds are not printed, so 1500.0
     * formats the same as 1000.0.
     */
    public static String formatTime(double time) {
        try {
            Date date = new Date((long) time);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
            dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            String formattedDate = dateFormatter.format(date);
            String formattedTime = timeFormatter.format(date);

            return formattedDate + "T" + formattedTime + "Z";
        } catch (Throwable e) {
            // The fallback formats the current time in the device's default zone but still appends
            // Z.
            try {
                Date currentDate = new Date();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");

                String formattedDate = dateFormatter.format(currentDate);
                String formattedTime = timeFormatter.format(currentDate);

                return formattedDate + "T" + formattedTime + "Z";
            } catch (Throwable e1) {
                Log.e("c_sciezka", e1.getLocalizedMessage());
            }
        }
        // Reached only when both formatting attempts throw.
        return "0";
    }

    /**
     * Accepts yyyy-MM-ddTHH:mm:ss with an optional trailing Z. The T becomes a space and Z is
     * removed; with Z the text is read as UTC, otherwise in the default zone.
     * DateFormat.parse(String) ignores text after the seconds, so fractions and numeric offsets do
     * not change the result. Returns 0 on any failure, and callers store that 0 as the point's
     * time.
     */
    public static double parseTime(String time) {
        try {
            boolean isUtc = time.trim().endsWith("Z");
            time = time.replace("T", " ");
            time = time.replace("Z", "");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (isUtc) formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = formatter.parse(time);
            return (double) date.getTime();
        } catch (Throwable e) {
            Log.e("c_sciezka", e.getLocalizedMessage());
        }
        return 0;
    }

    /**
     * Builds the same KML prologue that writeHeader serialises, ending just inside an open
     * coordinates element so the caller can append coordinate tuples and then the closing tags.
     * The name is the current local time, and the LookAt centres on the given point with a range
     * of 5000.
     */
    public static String kmlHeader(double lon, double lat) {
        String lon1 = Double.toString(lon);
        String lat1 = Double.toString(lat);

        String headerBuilder = "<?xml version='1.0' encoding='UTF-8' standalone='no' ?>\n" +
                "<kml xmlns=\"https://earth.google.com/kml/2.2\">\n" +
                "<Document><name>" + new Date(System.currentTimeMillis()).toLocaleString() + "</name>\n" +
                "<description />\n" +
                "<LookAt>\n" +
                "<longitude>" + lon1 + "</longitude>\n" +
                "<latitude>" + lat1 + "</latitude>\n" +
                "<range>5000</range>\n" +
                "<altitudeMode>relativeToGround</altitudeMode>\n" +
                "</LookAt>\n" +
                "<Placemark>\n" +
                "<LineString>\n" +
                "<tessellate>1</tessellate>\n" +
                "<coordinates>";

        return headerBuilder;
    }

    // Reads a little-endian double
    public static double readDouble(DataInputStream dis) throws IOException {
        byte[] bytes = new byte[8];
        ByteBuffer bb = ByteBuffer.allocate(bytes.length);

        // readByte throws EOFException at end of stream, which loadBinary uses as its signal to
        // stop reading records.
        for (int count = 0; count < 8; count++) {
            bytes[count] = (dis.readByte());
        }

        // Byte k of the stream is stored at buffer index 7 - k, and ByteBuffer reads big-endian by
        // default, so the first byte read becomes the least significant; for example stream bytes
        // 00 00 00 00 00 00 F0 3F decode as 1.0.
        for (int count2 = 0; count2 < 8; count2++) {
            bb.put(7 - count2, bytes[count2]);
        }

        // Absolute puts do not move the position, so it is still 0 here; rewind keeps getDouble
        // reading from index 0.
        bb.rewind();

        return bb.getDouble();
    }

    /**
     * Reloads the recorded temp file. openWriter must run first because it sets file to the
     * private baseName.kml path read below; it also leaves an append writer open so recording can
     * continue.
     */
    public boolean loadTextFile() {
        try {
            OptionsManager.navState.resetSpeedState();
            openWriter();

            FileInputStream fis = new FileInputStream(file);
            byte[] data = new byte[fis.available()];
            fis.read(data);
            fis.close();
            String text = new String(data);
            // Records are whitespace-separated tokens of the form lon,lat,ele,time; tokens that do
            // not split into exactly four comma parts, such as the XML header text, are skipped.
            String[] pointStrings = text.split("\\s+");

            points.clear();
            latLngs.clear();

            for (String pointString : pointStrings) {
                String[] lineSeparator = pointString.split(",");
                if (lineSeparator.length == 4) {
                    double lon = Double.parseDouble(lineSeparator[0]);
                    double lat = Double.parseDouble(lineSeparator[1]);
                    // parseInt matches the integer elevation written by appendPoint and
                    // flushToFile; a decimal value here throws, and the method returns false with
                    // points only partly filled and not reversed.
                    int ele = Integer.parseInt(lineSeparator[2]);
                    double time = Double.parseDouble(lineSeparator[3]);

                    OptionsManager.projection.interpolateLatLon(lat, lon, projX, projY);
                    addPoint(lon, lat, ele, projX[0], projY[0], time);
                }
            }

            // After reversal the most recently recorded point comes first.
            reversePoints();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public String[] findFiles(String ext) {
        int count = 0;
        final String finalExt = ext;
        FilenameFilter[] filenameFilterArray = new FilenameFilter[1];
        filenameFilterArray[0] = new FileNameFilter(finalExt, 0);

        int counter = 0;

        int mapsSize = OptionsManager.maps.size();
        int mapsCounter = 1;

        ArrayList<String> mapsPaths = new ArrayList<>();
        ArrayList<String> files = new ArrayList<>();

        // The default Kamap folder on the SD card is always searched first.
        mapsPaths.add(OptionsManager.sdCardDir + "/Kamap/");

        // Index 0 of maps is skipped. Each other map contributes its path cut just after the last
        // "/kamap/" found case-insensitively (7 characters), so "/sd/KaMap/area/map.cfg" gives
        // "/sd/KaMap/". A path without that segment gives -1 and keeps its first 6 characters;
        // duplicate roots are added once.
        while (mapsCounter < mapsSize) {
            MapAlias tempMap = (MapAlias) OptionsManager.maps.get(mapsCounter);
            int position = tempMap.path.toLowerCase().lastIndexOf("/kamap/");
            String temp = tempMap.path.substring(0, position + 7);
            if (!mapsPaths.contains(temp)) {
                mapsPaths.add(temp);
            }
            mapsCounter++;
        }

        for (String mapsPath : mapsPaths) {
            // Matches from all roots are pooled into one list before any subfolder filtering.
            final File[] entries = FileUtils.listFiles(new File(mapsPath), filenameFilterArray);
            for (final File entry : entries) {
                String s = entry.getPath();
                files.add(s);
            }
        }

        // Sorting then reversing yields descending lexicographic order of full paths, so names
        // that sort later appear first.
        Collections.sort(files);
        Collections.reverse(files);
        // Only paths containing "/" + subFolder are kept. tempArray is sized for every file found,
        // and its first counter slots are copied into an exact-size result below.
        String filter = "/" + subFolder;
        String[] tempArray = new String[files.size()];

        for (String tempFileName : files) {
            if (tempFileName.contains(filter)) {
                tempArray[counter] = tempFileName;
                counter++;
            }
        }

        String[] filteredTrackPaths = new String[counter];

        while (count < counter) {
            filteredTrackPaths[count] = tempArray[count];
            count++;
        }

        return filteredTrackPaths;
    }

    /**
     * Looks for the temp file in the app's private files directory, not in folder.
     */
    public Boolean kmlExists() {
        String fileName = this.baseName + ".kml";
        File file = context.getFileStreamPath(fileName);
        return file.exists();
    }

    /**
     * Returns true when the temp file already exists. Otherwise it tries to rename baseName.kml1,
     * the copy left by finishFile, back to baseName.kml, and returns false when there is no backup
     * or the rename fails.
     */
    public Boolean restoreBackup() {
        boolean noErrors = false;

        String fileName = this.baseName + ".kml";
        File file = context.getFileStreamPath(fileName);
        if (file.exists()) {
            return true;
        }

        try {
            String backupFileName = this.baseName + ".kml1";
            File backupFile = context.getFileStreamPath(backupFileName);
            if (backupFile.exists()) {
                File newFile = context.getFileStreamPath(fileName);
                noErrors = backupFile.renameTo(newFile);
            }
        } catch (Throwable th) {
            noErrors = false;
        }

        return noErrors;
    }

    /**
     * Adds to memory only, with inBounds computed against the current map; loaders that call this
     * method leave the temp file untouched.
     */
    public void addPoint(double lon, double lat, int ele, double projX, double projY, double time) {
        boolean tempInBounds = inBounds(lat, lon);

        if (tempInBounds) {
            anyInBounds = true;
        }
        points.add(new TrackPoint(lat, lon, projX, projY, tempInBounds, ele, time));
        latLngs.add(new LatLng(lat, lon));
    }

    /**
     * Adds one point to memory and to the temp file. On the first call after needHeader is set,
     * the header is written, every point already held in points is rewritten after it, and only
     * then is the new point added and written.
     */
    public void appendPoint(double lon, double lat, int ele, double projX, double projY, double time) {
        if (this.needHeader) {
            try {
                String filename = this.baseName + ".kml";
                // openFileOutput without MODE_APPEND truncates, so anything the temp file held
                // before is replaced by the new header.
                FileOutputStream fOut = Track.context.openFileOutput(filename, Context.MODE_PRIVATE);
                String lonString = Double.toString(lon);
                String latString = Double.toString(lat);
                String eleString = Integer.toString(ele);
                String timeString = new Date(System.currentTimeMillis()).toLocaleString();
                XmlSerializer xmlSerializer = Xml.newSerializer();
                xmlSerializer.setOutput(fOut, "UTF-8");
                xmlSerializer.startDocument(null, Boolean.valueOf(false));
                xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
                xmlSerializer.startTag(null, "kml");
                xmlSerializer.attribute(null, "xmlns", "https://earth.google.com/kml/2.2");
                xmlSerializer.startTag(null, "Document");
                xmlSerializer.startTag(null, "name");
                xmlSerializer.text(timeString);
                xmlSerializer.endTag(null, "name");
                xmlSerializer.startTag(null, "description");
                xmlSerializer.endTag(null, "description");
                xmlSerializer.startTag(null, "LookAt");
                xmlSerializer.startTag(null, "longitude");
                xmlSerializer.text(lonString);
                xmlSerializer.endTag(null, "longitude");
                xmlSerializer.startTag(null, "latitude");
                xmlSerializer.text(latString);
                xmlSerializer.endTag(null, "latitude");
                xmlSerializer.startTag(null, "range");
                xmlSerializer.text("5000");
                xmlSerializer.endTag(null, "range");
                xmlSerializer.startTag(null, "altitudeMode");
                xmlSerializer.text("relativeToGround");
                xmlSerializer.endTag(null, "altitudeMode");
                xmlSerializer.endTag(null, "LookAt");
                xmlSerializer.startTag(null, "Placemark");
                xmlSerializer.startTag(null, "LineString");
                xmlSerializer.startTag(null, "tessellate");
                xmlSerializer.text("1");
                xmlSerializer.endTag(null, "tessellate");
                xmlSerializer.startTag(null, "coordinates");
                xmlSerializer.flush();
                fOut.close();
            } catch (Throwable e) {
                Log.e("c_sciezka", e.getLocalizedMessage());
            }
            // needHeader is cleared even when the header write failed, so the header is attempted
            // only once until finishFile sets the flag again.
            this.needHeader = false;
            // The header stream has been closed, so a new append writer is opened to continue
            // right after the coordinates tag.
            openWriter();
            try {
                int iterator = 0;
                StringBuilder stringBuilder = new StringBuilder();

                for (TrackPoint trackPoint : points) {
                    iterator++;
                    String trackLng = " " + trackPoint.longitude;
                    String trackLat = "," + trackPoint.latitude;
                    String trackEle = "," + trackPoint.ele;
                    String trackTime = "," + trackPoint.time;
                    stringBuilder.append(trackLng)
                            .append(trackLat)
                            .append(trackEle)
                            .append(trackTime);

                    // Existing points are written in batches of 11 to keep the builder small, and
                    // the remainder follows the loop; for example, 25 points give writes of 11, 11
                    // and 3.
                    if (iterator == 11) {
                        this.writer.write(stringBuilder.toString());
                        stringBuilder.setLength(0);
                        iterator = 0;
                    }
                }

                if (iterator > 0) {
                    this.writer.write(stringBuilder.toString());
                }
                this.writer.flush();
            } catch (Throwable e) {
                Log.e("c_sciezka", e.getLocalizedMessage());
            }
        }
        // Append point
        if (writer == null) {
            openWriter();
        }
        // New points are stored with inBounds false and do not change anyInBounds;
        // updateProjections later recomputes the per-point flag from the current map.
        this.points.add(new TrackPoint(lat, lon, projX, projY, false, ele, time));
        this.latLngs.add(new LatLng(lat, lon));

        String lonString = Double.toString(lon);
        String latString = Double.toString(lat);
        String eleString = Integer.toString(ele);
        String timeString = Double.toString(time);

        StringBuilder localStringBuilder = new StringBuilder();

        // Uses the same space-prefixed lon,lat,ele,time token format that loadTextFile parses;
        // flushing after every point keeps the file current if the process stops.
        String tempStringBuilder = localStringBuilder.append(" ").append(lonString).append(",").append(latString).append(",").append(eleString).append(",").append(timeString).toString();
        try {
            this.writer.write(tempStringBuilder);
            this.writer.flush();
        } catch (IOException localIOException) {
            Log.e("c_sciezka", "Error on writing data. Reason: " + localIOException.getLocalizedMessage());
        }
    }

    /**
     * If a temp file survives, recording resumes by appending to it without a new header;
     * otherwise the next appendPoint starts a fresh file.
     */
    public void checkHeaderNeeded() {
        String filename = this.baseName + ".kml";
        File file = Track.context.getFileStreamPath(filename);
        if (file.exists()) {
            needHeader = false;
            openWriter();
        } else {
            needHeader = true;
        }
    }

    /**
     * Reads every trkpt, taking its lat and lon attributes and its ele and time children. Points
     * go through appendPoint, so with needHeader set the temp file is restarted and each GPX point
     * is also written there. Any uncaught failure, such as a trkpt without lat or lon, returns
     * false and leaves the points read so far unreversed.
     */
    public boolean loadGpx(String trackName) {
        boolean isGpxLoadedSuccesfully;
        try {
            OptionsManager.navState.resetSpeedState();

            File file = new File(trackName);
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(file);

            NodeList mNodeList = document.getElementsByTagName("trkpt");

            this.points.clear();
            this.latLngs.clear();

            for (int i = 0; i < mNodeList.getLength(); i++) {
                Node node = mNodeList.item(i);
                NamedNodeMap attrs = node.getAttributes();

                Node latNode = attrs.getNamedItem("lat");
                Node lonNode = attrs.getNamedItem("lon");
                Node eleNode = null;
                Node timeNode = null;

                NodeList nodeList = node.getChildNodes();
                for (int q = 0; q < nodeList.getLength(); q++) {
                    Node nodeChild = nodeList.item(q);

                    String tmpNode = nodeChild.getNodeName();

                    // Child names are matched by substring, so prefixed names such as gpx:ele also
                    // match; when several children match, the last one wins.
                    if (tmpNode.contains("ele")) eleNode = nodeChild;
                    if (tmpNode.contains("time")) timeNode = nodeChild;
                }
                double lon = Double.parseDouble(lonNode.getTextContent());
                double lat = Double.parseDouble(latNode.getTextContent());
                int ele;
                // Elevation is truncated toward zero, so 12.9 becomes 12 and -3.7 becomes -3; a
                // missing ele or time gives 0.
                if (eleNode != null) ele = (int) Double.parseDouble(eleNode.getTextContent());
                else ele = 0;
                double time;
                if (timeNode != null) time = parseTime(timeNode.getTextContent());
                else time = 0;

                String name ="";
                String desc ="";

                try {
                    // Metadata and extensions are read from the whole document on each trkpt, so
                    // every iteration builds the same RouteInfo; with no trkpt at all, info keeps
                    // its previous value.
                    NodeList mNodeList2 = document.getElementsByTagName("metadata");
                    if(mNodeList2.getLength() > 0 ) {
                        Element metadata = (Element) mNodeList2.item(0);
                        name = getElementText ("name", metadata);
                        desc = getElementText ("desc", metadata);
                    } else {
                        Log.i("c_sciezka", "No metadata found");
                    }
                } catch (Exception ex) {
                    Log.e("c_sciezka", ex.getLocalizedMessage());
                }

                RouteInfo trackInfo = new RouteInfo(0);

                try {
                    NodeList mNodeList3 = document.getElementsByTagName("extensions");
                    if(mNodeList3.getLength() > 0 ) {
                        Element myExtensions = (Element) mNodeList3.item(0);

                        // Any missing or unparsable field throws inside this block and leaves
                        // trackInfo as RouteInfo(0), dropping the name and description read above.
                        AgeCategory ageCategory = AgeCategory.valueOf(getElementText("ageCategory", myExtensions));
                        Difficulty difficulty = Difficulty.valueOf(getElementText("difficulty", myExtensions));
                        FileType fileType = FileType.GPX;
                        boolean isOnFoot = Boolean.parseBoolean(getElementText("isOnFoot", myExtensions));
                        boolean isForScooter = Boolean.parseBoolean(getElementText("isForScooter", myExtensions));
                        boolean isForCyclist = Boolean.parseBoolean(getElementText("isForCyclist", myExtensions));
                        boolean isForStroller = Boolean.parseBoolean(getElementText("isForStroller", myExtensions));
                        boolean isForDisabled = Boolean.parseBoolean(getElementText("isForDisabled", myExtensions));
                        double distance = Double.parseDouble(getElementText("distance", myExtensions));
                        double elevationGainUp = Double.parseDouble(getElementText("elevationGainUp", myExtensions));
                        double elevationGainDown = Double.parseDouble(getElementText("elevationGainDown", myExtensions));
                        trackInfo = new RouteInfo(ageCategory, difficulty, fileType, isOnFoot, isForScooter, isForCyclist, isForStroller, isForDisabled, distance, elevationGainUp, elevationGainDown, "", name, desc);

                    } else {
                        Log.i("c_sciezka", "No extensions found");
                    }
                } catch (Exception ex) {
                    Log.e("c_sciezka", ex.getLocalizedMessage());
                }

                OptionsManager.projection.interpolateLatLon(lat, lon, this.projX, this.projY);
                appendPoint(lon, lat, ele, this.projX[0], this.projY[0], time);

                this.info = trackInfo;
            }

            reversePoints();
            isGpxLoadedSuccesfully = true;
        } catch (Throwable e) {
            isGpxLoadedSuccesfully = false;
        }
        return isGpxLoadedSuccesfully;
    }

    /**
     * Parses the first coordinates element, whose tuples are whitespace-separated lon,lat,ele.
     * name and description come from the first such elements anywhere in the document, which may
     * be the Document's own rather than the Placemark's.
     */
    public boolean loadKml(String trackName) {
        boolean isKmlLoadedSuccessfully;
        try {
            OptionsManager.navState.resetSpeedState();
            this.file = new File(trackName);
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(this.file);
            this.document = document;
            String coordinatesString = this.document.getElementsByTagName("coordinates").item(0).getTextContent();
            String[] splittedCoordinates = coordinatesString.split("\\s+");

            String name = "";
            String desc = "";

            try {
                name = this.document.getElementsByTagName("name").item(0).getTextContent();
            } catch (Exception ex) {
                Log.e("c_sciezka", ex.getLocalizedMessage());
            }

            try {
                desc = this.document.getElementsByTagName("description").item(0).getTextContent();
            } catch (Exception ex) {
                Log.e("c_sciezka", ex.getLocalizedMessage());
            }

            RouteInfo trackInfo = new RouteInfo(0);
            try {
                // Extended fields come from Data elements through readDataValue; a missing enum
                // value or number aborts the block and keeps RouteInfo(0), and the track name is
                // stored as the file path.
                AgeCategory ageCategory = AgeCategory.valueOf(readDataValue(this.document, "ageCategory"));
                Difficulty difficulty = Difficulty.valueOf(readDataValue(this.document, "difficulty"));
                FileType fileType = FileType.KML;
                boolean isOnFoot = Boolean.parseBoolean(readDataValue(this.document, "isOnFoot"));
                boolean isForScooter = Boolean.parseBoolean(readDataValue(this.document, "isForScooter"));
                boolean isForCyclist = Boolean.parseBoolean(readDataValue(this.document, "isForCyclist"));
                boolean isForStroller = Boolean.parseBoolean(readDataValue(this.document, "isForStroller"));
                boolean isForDisabled = Boolean.parseBoolean(readDataValue(this.document, "isForDisabled"));
                double distance = Double.parseDouble(readDataValue(this.document, "distance"));
                double elevationGainUp = Double.parseDouble(readDataValue(this.document, "elevationGainUp"));
                double elevationGainDown = Double.parseDouble(readDataValue(this.document, "elevationGainDown"));

                trackInfo = new RouteInfo(ageCategory, difficulty, fileType, isOnFoot, isForScooter, isForCyclist, isForStroller, isForDisabled, distance, elevationGainUp, elevationGainDown, trackName, name, desc);
            } catch (Exception ex) {
                Log.e("c_sciezka", ex.getLocalizedMessage());
            }

            this.points.clear();
            this.latLngs.clear();

            // The KML carries no times here, so every point gets the same load timestamp.
            double time = System.currentTimeMillis();

            for (int i1 = 0; i1 < splittedCoordinates.length; i1++) {
                String[] separatedLngLat = splittedCoordinates[i1].split(",");
                // Only tuples with exactly three parts are used, so four-part temp-file tokens and
                // two-part lon,lat tuples are skipped.
                if (separatedLngLat.length == 3) {
                    double lon = Double.parseDouble(separatedLngLat[0]);
                    double lat = Double.parseDouble(separatedLngLat[1]);
                    int ele = (int) Double.parseDouble(separatedLngLat[2]);
                    OptionsManager.projection.interpolateLatLon(lat, lon, this.projX, this.projY);
                    // Going through appendPoint means each loaded point is also written to the
                    // temp file.
                    appendPoint(lon, lat, ele, this.projX[0], this.projY[0], time);
                }
            }
            this.info = trackInfo;
            reversePoints();
            isKmlLoadedSuccessfully = true;
        } catch (Throwable e) {
            isKmlLoadedSuccessfully = false;
        }
        return isKmlLoadedSuccessfully;
    }

    /**
     * Reads consecutive 24-byte records of three little-endian doubles (latitude, longitude,
     * elevation) until the stream ends or a read fails. The break discards a trailing partial
     * record, and all points share the load time. An error opening the file is ignored before the
     * lists are cleared, so the previous points stay.
     */
    public void loadBinary(String trackName) {
        try {
            OptionsManager.navState.resetSpeedState();
            File file = new File(trackName);
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            DataInputStream dis = new DataInputStream(bis);
            this.points.clear();
            this.latLngs.clear();
            double time = System.currentTimeMillis();

            while (true) {
                try {
                    double lat;
                    lat = readDouble(dis);
                    double lon = readDouble(dis);
                    int ele = (int) readDouble(dis);
                    OptionsManager.projection.interpolateLatLon(lat, lon, this.projX, this.projY);
                    addPoint(lon, lat, ele, this.projX[0], this.projY[0], time);
                } catch (Throwable e) {
                    break;
                }
            }
            dis.close();
            reversePoints();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Parses like loadKml but keeps points in memory only through addPoint, reads no metadata,
     * does not reset speed state, and logs failures.
     */
    public void loadKmlCoords(String trackName) {
        try {
            this.file = new File(trackName);
            DocumentBuilderFactory documentBuildFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuildFactory.newDocumentBuilder();
            this.document = documentBuilder.parse(this.file);
            String coordinatesTextList = this.document.getElementsByTagName("coordinates").item(0).getTextContent();
            String[] coordinatesList = coordinatesTextList.split("\\s+");

            this.points.clear();
            this.latLngs.clear();
            double time = System.currentTimeMillis();

            for (int i1 = 0;
                 i1 < coordinatesList.length;
                 i1++) {
                String[] coordinate = coordinatesList[i1].split(",");
                if (coordinate.length == 3) {
                    double lon = Double.parseDouble(coordinate[0]);
                    double lat = Double.parseDouble(coordinate[1]);
                    int ele = (int) Double.parseDouble(coordinate[2]);
                    OptionsManager.projection.interpolateLatLon(lat, lon, this.projX, this.projY);
                    addPoint(lon, lat, ele, this.projX[0], this.projY[0], time);
                }
            }
            reversePoints();
        } catch (Throwable e) {
            Log.e("c_sciezka", e.getLocalizedMessage());
        }
    }

    /**
     * Memory-only variant of loadGpx that reads no metadata and stores 0 for both projected
     * coordinates until updateProjections fills them in; errors are swallowed.
     */
    public void loadGpxTrack(String trackName) {
        try {
            OptionsManager.navState.resetSpeedState();
            File file = new File(trackName);
            DocumentBuilderFactory documentBuildFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuildFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(file);

            NodeList mNodeList = document.getElementsByTagName("trkpt");

            this.points.clear();
            this.latLngs.clear();

            for (int i = 0; i < mNodeList.getLength(); i++) {
                Node node = mNodeList.item(i);
                NamedNodeMap attrs = node.getAttributes();

                Node latNode = attrs.getNamedItem("lat");
                Node lonNode = attrs.getNamedItem("lon");
                Node eleNode = null;
                Node timeNode = null;

                NodeList nodeList = node.getChildNodes();
                for (int q = 0; q < nodeList.getLength(); q++) {
                    Node nodeChild = nodeList.item(q);

                    String tmpNode = nodeChild.getNodeName();

                    if (tmpNode.contains("ele")) eleNode = nodeChild;
                    if (tmpNode.contains("time")) timeNode = nodeChild;
                }

                double lon = Double.parseDouble(lonNode.getTextContent());
                double lat = Double.parseDouble(latNode.getTextContent());
                int ele;
                if (eleNode != null) ele = (int) Double.parseDouble(eleNode.getTextContent());
                else ele = 0;

                double time;
                if (timeNode != null) time = parseTime(timeNode.getTextContent());
                else time = 0;

                addPoint(lon, lat, ele, 0, 0, time);
            }

            reversePoints();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Memory-only KML load that skips projection, storing 0 for both projected coordinates; errors
     * are swallowed.
     */
    public void loadKmlPoints(String trackName) {
        try {
            OptionsManager.navState.resetSpeedState();
            this.file = new File(trackName);
            DocumentBuilderFactory documentBuildFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuildFactory.newDocumentBuilder();
            this.document = documentBuilder.parse(this.file);
            String coordinatesTextList = this.document.getElementsByTagName("coordinates").item(0).getTextContent();
            String[] coordinatesList = coordinatesTextList.split("\\s+");

            this.points.clear();
            this.latLngs.clear();
            double time = System.currentTimeMillis();

            for (int i1 = 0; i1 < coordinatesList.length; i1++) {
                String[] coordinate = coordinatesList[i1].split(",");
                if (coordinate.length == 3) {
                    double lon = Double.parseDouble(coordinate[0]);
                    double lat = Double.parseDouble(coordinate[1]);
                    int ele = (int) Double.parseDouble(coordinate[2]);
                    addPoint(lon, lat, ele, 0, 0, time);
                }
            }

            reversePoints();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Removes the final element of both lists; with an empty list, points.remove(-1) throws and is
     * not caught. After a load, reversePoints has made this element the earliest point read from
     * the file.
     */
    public void removeLast() {
        int lastIndex = this.points.size() - 1;
        this.points.remove(lastIndex);
        try {
            this.latLngs.remove(lastIndex);
        } catch (Throwable e) {
            Log.e("c_sciezka", e.getLocalizedMessage());
        }
    }

    /**
     * Rewrites the temp file from memory: writeHeader truncates it and uses the first point for
     * the LookAt, then an append writer adds every point in list order. The writer is closed and
     * set to null afterwards, an empty list leaves the file untouched, and needHeader is not
     * changed.
     */
    public void flushToFile() {
        try {
            if (!this.points.isEmpty()) {
                boolean isFirst = true;
                for (TrackPoint trackPoint : points) {
                    String lonString = Double.toString(trackPoint.longitude);
                    String latString = Double.toString(trackPoint.latitude);
                    String eleString = Integer.toString(trackPoint.ele);
                    String timeString = Double.toString(trackPoint.time);
                    if (isFirst) {
                        isFirst = false;
                        writeHeader(trackPoint.longitude, trackPoint.latitude, trackPoint.ele);
                        openWriter();
                    }
                    String trackFile = " " + lonString + "," + latString + "," + eleString + "," + timeString;
                    writer.write(trackFile);
                }
                if (writer != null) {
                    writer.flush();
                    writer.close();
                    writer = null;
                }
            }
        } catch (Throwable e) {
            Log.e("c_sciezka", e.getLocalizedMessage());
        }
    }

    /**
     * Writes a GPX 1.0 track with a single trkseg, emitting the buffer every 1000 points. On
     * success finishFile moves the temp file to its backup name; on any failure the partly written
     * export is deleted and false is returned.
     */
    public boolean exportGpx(String fileName) {
        resolveFolder();
        File file = new File(this.folder + fileName + ".gpx");
        boolean isExportSuccessful;
        try {
            OptionsManager.navState.resetSpeedState();
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);

            StringBuilder sb = new StringBuilder();

            final String gpxFileHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><gpx version=\"1.0\" creator=\"MapApp - https://www.mapapp.example\" xmlns:xsi=\"https://www.w3.org/2001/XMLSchema-instance\" xmlns=\"https://www.topografix.com/GPX/1/0\" xsi:schemaLocation=\"https://www.topografix.com/GPX/1/0 https://www.topografix.com/GPX/1/0/gpx.xsd\">";
            final String gpxFileBody = "<trk><trkseg>";
            sb.append(gpxFileHeader)
              .append(gpxFileBody);

            int i = 0;
            for (TrackPoint trackPoint : points) {
                i++;
                String horizontalPosition = "\n<trkpt lat=\"" + trackPoint.latitude + "\" lon=\"" + trackPoint.longitude + "\">";
                String verticalPosition = " <ele>" + trackPoint.ele + "</ele>";
                // formatTime writes UTC, matching how parseTime reads times that end in Z.
                String time = "<time>" + formatTime(trackPoint.time) + "</time>";
                sb.append(horizontalPosition)
                  .append(verticalPosition)
                  .append(time).append("</trkpt>");

                if (i == 1000) {
                    outputStreamWriter.write(sb.toString());
                    sb.setLength(0);
                    i = 0;
                }
            }
            sb.append("\n</trkseg></trk></gpx>");
            outputStreamWriter.write(sb.toString());
            outputStreamWriter.flush();
            outputStreamWriter.close();
            finishFile();
            isExportSuccessful = true;
        } catch (Throwable e) {
            try {
                file.delete();
            } catch (Throwable ex) {
                Log.e("c_sciezka", ex.getLocalizedMessage());
            }
            isExportSuccessful = false;
        }
        return isExportSuccessful;
    }

    /**
     * Writes a KML LineString of lon,lat,ele tuples without times, starting from kmlHeader at the
     * first point and writing in batches of 2000. On failure the partial file is deleted and false
     * is returned.
     */
    public boolean exportKml(String trackName) {
        resolveFolder();
        File file = new File(this.folder + trackName + ".kml");
        boolean isExportSuccessful;

        try {
            OptionsManager.navState.resetSpeedState();
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            StringBuilder sb = new StringBuilder();

            boolean isFirst = true;
            int i = 0;

            for (TrackPoint trackPoint : points) {
                i++;
                if (isFirst) {
                    isFirst = false;
                    outputStreamWriter.write(kmlHeader(trackPoint.longitude, trackPoint.latitude));
                }
                sb.append(" ").append(trackPoint.longitude).append(",").append(trackPoint.latitude).append(",").append(trackPoint.ele);
                if (i == 2000) {
                    outputStreamWriter.write(sb.toString());
                    sb.setLength(0);
                    i = 0;
                }
            }
            // Writes the remainder after the last full batch; for example, 4500 points give writes
            // of 2000, 2000 and 500.
            if (i > 0) outputStreamWriter.write(sb.toString());
            String kmlFileFooter = "</coordinates></LineString></Placemark></Document></kml>";
            outputStreamWriter.write(kmlFileFooter);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            // Closes the recording writer and moves the temp file to its backup name, as exportGpx
            // does.
            finishFile();
            isExportSuccessful = true;
        } catch (Throwable e) {
            try {
                file.delete();
            } catch (Throwable ex) {
                Log.e("c_sciezka", ex.getLocalizedMessage());
            }
            isExportSuccessful = false;
        }
        return isExportSuccessful;
    }

    /**
     * Builds a new reversed points list and reverses latLngs in place, so [A,B,C] becomes [C,B,A]
     * in both; indexes stay paired only if both lists had the same length beforehand.
     */
    public void reversePoints() {
        ArrayList <TrackPoint> backups = this.points;
        this.points = new ArrayList<>();
        Collections.reverse(this.latLngs);
        for(int i=backups.size()-1; i >=0; i--) {
            this.points.add(backups.get(i));
        }
    }

    /**
     * Closes any current writer first so only one stream is open, then opens baseName.kml in the
     * private files directory in append mode and stores that path in file. A missing file is
     * created empty, with no header.
     */
    public void openWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException localIOException) {
                Log.e("c_sciezka", "Error on closing temporary file. Reason: " + localIOException.getLocalizedMessage());
            }
        }
        try {
            FileOutputStream fileOutputStream;
            String filename = this.baseName + ".kml";
            this.file = context.getFileStreamPath(filename);
            fileOutputStream = new FileOutputStream(this.file, true);
            writer = new OutputStreamWriter(fileOutputStream);
        } catch (IOException localIOException) {
            Log.e("c_sciezka", "Error on opening temporary file. Reason: " + localIOException.getLocalizedMessage());
        }
    }

    /**
     * Recomputes each point's projected coordinates and inBounds flag for the current map and
     * projection, using local arrays so the projX and projY fields keep their values.
     */
    public void updateProjections() {
        if(!points.isEmpty()) {
            final double[] projX=new double[1];
            final double[] projY=new double[1];
            for (TrackPoint p :points) {
                OptionsManager.projection.interpolateLatLon(p.latitude, p.longitude, projX, projY);
                p.mapX = projX[0];
                p.mapY = projY[0];
                p.inBounds = inBounds(p.latitude, p.longitude);
            }
        }
    }

    /**
     * Runs finishFile and discards its result and any exception.
     */
    public void finishFileQuietly() {
        try {
            finishFile();
        } catch (Throwable ignored) {

        }

    }

    /**
     * Chooses where exports go. When the current map path contains the default map's path, folder
     * becomes sdCardDir/Kamap/ plus subFolder, created with all parents. Otherwise it sits under
     * the current map's Kamap root, created with mkdir, which makes only the last level. Any
     * exception leaves folder as "".
     */
    public void resolveFolder() {
        String tempFolder = "";
        try {
            final boolean useDefaultFolder = OptionsManager.currentMap.path.contains(OptionsManager.defaultMap.path);
            final String subfolder = this.subFolder;
            if (!useDefaultFolder) { //folder inside map folder
                // Uses the same cut after the last "/kamap/" (7 characters) as findFiles.
                int ind = OptionsManager.currentMap.path.toLowerCase().lastIndexOf("/kamap/");
                String mapFolder = OptionsManager.currentMap.path.substring(0, ind + 7) + subfolder;
                if (!new File(mapFolder).isDirectory()) {
                    new File(mapFolder).mkdir();
                }
                tempFolder = mapFolder;
            } else {
                String defaultFolder = OptionsManager.sdCardDir + "/Kamap/" + subfolder;
                new File(defaultFolder).mkdirs();
                tempFolder = defaultFolder.toString();
            }
        } catch (Throwable e) {
            Log.e("c_sciezka", e.getLocalizedMessage());
        }
        this.folder =tempFolder;
    }

    /**
     * Truncates the temp file and writes the KML prologue, leaving the coordinates element open so
     * that openWriter's append stream can add raw coordinate text after it.
     */
    public void writeHeader(double lon, double lat, int ele) {
        try {
            String filename = this.baseName + ".kml";
            final FileOutputStream fileOutputStream = Track.context.openFileOutput(filename, Context.MODE_PRIVATE);
            String lon1 = Double.toString(lon);
            String lat1 = Double.toString(lat);
            String ele1 = Integer.toString(ele);
            String currentTime = new Date(System.currentTimeMillis()).toLocaleString();

            XmlSerializer xmlSerializer = Xml.newSerializer();
            xmlSerializer.setOutput(fileOutputStream, "UTF-8");
            xmlSerializer.startDocument(null, Boolean.valueOf(false));
            xmlSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            xmlSerializer.startTag(null, "kml");
            xmlSerializer.attribute(null, "xmlns", "https://earth.google.com/kml/2.2");
            xmlSerializer.startTag(null, "Document");
            xmlSerializer.startTag(null, "name");
            xmlSerializer.text(currentTime);
            xmlSerializer.endTag(null, "name");
            xmlSerializer.startTag(null, "description");
            xmlSerializer.endTag(null, "description");
            xmlSerializer.startTag(null, "LookAt");
            xmlSerializer.startTag(null, "longitude");
            xmlSerializer.text(lon1);
            xmlSerializer.endTag(null, "longitude");
            xmlSerializer.startTag(null, "latitude");
            xmlSerializer.text(lat1);
            xmlSerializer.endTag(null, "latitude");
            xmlSerializer.startTag(null, "range");
            xmlSerializer.text("5000");
            xmlSerializer.endTag(null, "range");
            xmlSerializer.startTag(null, "altitudeMode");
            xmlSerializer.text("relativeToGround");
            xmlSerializer.endTag(null, "altitudeMode");
            xmlSerializer.endTag(null, "LookAt");
            xmlSerializer.startTag(null, "Placemark");
            xmlSerializer.startTag(null, "LineString");
            xmlSerializer.startTag(null, "tessellate");
            xmlSerializer.text("1");
            xmlSerializer.endTag(null, "tessellate");
            xmlSerializer.startTag(null, "coordinates");
            // The serializer is flushed but the document is not ended, so the open elements stay
            // open in the file.
            xmlSerializer.flush();
            fileOutputStream.close();
        } catch (Throwable localThrowable) {
            Log.e("c_sciezka", localThrowable.getLocalizedMessage());
        }
    }

    /**
     * Closes the writer without setting it to null, deletes any old baseName.kml1, sets needHeader
     * so the next appendPoint starts a fresh file, and returns whether renaming the temp file to
     * baseName.kml1 succeeded.
     */
    public boolean finishFile() {
        try {
            if (this.writer != null) {
                this.writer.close();
            }
        } catch (Throwable innerThrowable) {
            try {
                Log.e("c_sciezka", "Error during deleting temp file " + innerThrowable.getLocalizedMessage());
            } catch (Throwable outerThrowable) {
                Log.e("c_sciezka", outerThrowable.getLocalizedMessage());
                return false;
            }
        }

        try {
            String fileName = this.baseName + ".kml";
            File tempFile = Track.context.getFileStreamPath(fileName);
            // getPath() + "1" turns name.kml into name.kml1, the name restoreBackup looks for.
            File backupFile = new File(tempFile.getPath() + "1");
            backupFile.delete();
            needHeader = true;
            return tempFile.renameTo(backupFile);
        } catch (Throwable innerThrowable) {
            Log.e("c_sciezka", innerThrowable.getLocalizedMessage());
            return false;
        }
    }
}
