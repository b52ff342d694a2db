/*
 * Turns route data into export fragments. toExtendedDataXml and toExtensionsXml write the same ten
 * RouteInfo fields, as a KML ExtendedData block and as a GPX extensions block. toKmlPlacemark
 * writes a KML Placemark, and toGpxTrackPoint writes one GPX trkpt with a UTC timestamp. The
 * methods are static and independent of one another, and none of them writes an XML declaration or
 * root element. Only toKmlPlacemark reads shared state, and only its name and description pass
 * through escapeXml; every other value is appended unescaped.
 */
package app.export;

import G8.e_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.util.Log;

import app.route.RouteInfo;

import app.core2.OptionsManager;

import app.track.TrackPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Builds KML and GPX text fragments for routes and track points. */
public final class TrackExporter extends e_2 {

    /** Writes metadata of route as string in xml format. */
    public static String toExtendedDataXml(RouteInfo metadata) {
        // Each value goes through StringBuilder.append, so a null field becomes the text "null".
        // Here ageCategory and difficulty are appended through their toString, whereas
        // toExtensionsXml calls name() on them.
        StringBuilder sb = new StringBuilder();
        sb.append("\n            <ExtendedData>\n                <Data name=\"ageCategory\">\n                    <value>");
        sb.append(metadata.ageCategory);
        sb.append("</value>\n                </Data>\n                <Data name=\"difficulty\">\n                    <value>");
        sb.append(metadata.difficulty);
        sb.append("</value>\n                </Data>\n                <Data name=\"isOnFoot\">\n                    <value>");
        sb.append(metadata.isOnFoot);
        sb.append("</value>\n                </Data>");
        sb.append("\n                <Data name=\"isForScooter\">\n                    <value>");
        sb.append(metadata.isForScooter);
        sb.append("</value>\n                </Data>");
        sb.append("\n                <Data name=\"isForCyclist\">\n                    <value>");
        sb.append(metadata.isForCyclist);
        sb.append("</value>\n                </Data>");
        sb.append("\n                <Data name=\"isForStroller\">\n                    <value>");
        sb.append(metadata.isForStroller);
        sb.append("</value>\n                </Data>");
        sb.append("\n                <Data name=\"isForDisabled\">\n                    <value>");
        sb.append(metadata.isForDisabled);
        sb.append("</value>\n                </Data>");
        sb.append("\n                <Data name=\"distance\">\n                    <value>");
        sb.append(metadata.distance);
        sb.append("</value>\n                </Data>");

        sb.append("\n                <Data name=\"elevationGainUp\">\n                    <value>");
        sb.append(metadata.elevationGainUp);
        sb.append("</value>\n                </Data>");
        sb.append("\n                <Data name=\"elevationGainDown\">\n                    <value>");
        sb.append(metadata.elevationGainDown);
        sb.append("</value>\n                </Data>");
        sb.append("\n            </ExtendedData>\n        ");
        // trimIndent drops the blank first and last lines and removes the smallest indentation of
        // the remaining lines, here the 12 spaces before <ExtendedData>. As a result
        // <ExtendedData> starts at column 0, each <Data> at column 4 and each <value> at column 8.
        return StringsKt.trimIndent(sb.toString());
    }

    /** Writes data of route as string in kml format. */
    public static String toKmlPlacemark(RouteInfo metadata) {
        StringBuilder sb = new StringBuilder();

        sb.append("<Placemark>\n");
        sb.append("\t<name>");
        // A null name or description stays null through escapeXml and is appended as the text
        // "null".
        sb.append(escapeXml(metadata.name));
        sb.append("</name>");
        sb.append('\n');
        sb.append("\t<description>");
        sb.append(escapeXml(metadata.description));
        sb.append("</description>");
        // The geometry comes from the shared road track (navState.activeRoute), not from metadata, so the placemark
        // holds whatever points the draft has at call time.
        ArrayList<TrackPoint> points = OptionsManager.navState.activeRoute.points;
        // Throws a NullPointerException when the active route has no point list. An empty list is
        // allowed and yields a coordinates element holding only a newline.
        Intrinsics.checkNotNull(points);
        sb.append("<LineString>\n");
        sb.append("\t<coordinates>");
        for (TrackPoint trackPoint : points) {
            // KML orders each tuple as longitude, latitude, altitude, one tuple per line. A point
            // at latitude 52.1 and longitude 21.0 gives a line starting "21.0,52.1," followed by
            // its ele value.
            sb.append(trackPoint.longitude);
            sb.append(",");
            sb.append(trackPoint.latitude);
            sb.append(",");
            sb.append(trackPoint.ele);
            sb.append("\n");
        }

        sb.append('\n');
        sb.append("\t</coordinates>");
        sb.append('\n');
        sb.append("</LineString>");
        sb.append('\n');
        sb.append("</Placemark>");
        String str = sb.toString();
        return str;
    }

    /** Writes metadata of route as string in gpx format. */
    public static String toExtensionsXml(RouteInfo metadata) {
        StringBuilder sb = new StringBuilder();
        sb.append("\n            <extensions>\n                <ageCategory>");
        // name() is called directly, so a null ageCategory or difficulty throws a
        // NullPointerException here, while the remaining fields are appended as text.
        sb.append(metadata.ageCategory.name());
        sb.append("</ageCategory>\n                <difficulty>");
        sb.append(metadata.difficulty.name());
        sb.append("</difficulty>\n                <isOnFoot>");
        sb.append(metadata.isOnFoot);
        sb.append("</isOnFoot>");
        sb.append("\n                <isForScooter>");
        sb.append(metadata.isForScooter);
        sb.append("</isForScooter>");
        sb.append("\n                <isForCyclist>");
        sb.append(metadata.isForCyclist);
        sb.append("</isForCyclist>");
        sb.append("\n                <isForStroller>");
        sb.append(metadata.isForStroller);
        sb.append("</isForStroller>");
        sb.append("\n                <isForDisabled>");
        sb.append(metadata.isForDisabled);
        sb.append("</isForDisabled>");
        // These three values are taken from the distance and elevation fields of metadata.
        sb.append("\n                <distance>");
        sb.append(metadata.distance);
        sb.append("</distance>");
        sb.append("\n                <elevationGainUp>");
        sb.append(metadata.elevationGainUp);
        sb.append("</elevationGainUp>");
        sb.append("\n                <elevationGainDown>");
        sb.append(metadata.elevationGainDown);
        sb.append("</elevationGainDown>");
        sb.append("\n            </extensions>\n        ");
        // Same trimIndent step as toExtendedDataXml: <extensions> ends up at column 0 and its
        // children at column 4.
        return StringsKt.trimIndent(sb.toString());
    }

    /** Writes partial data of trackpoint as string in gpx format. */
    public static String toGpxTrackPoint(TrackPoint point) {
        StringBuilder sb = new StringBuilder();
        double latitude = point.latitude;
        double longitude = point.longitude;
        String elevation = String.valueOf(point.ele);
        // time is a double that is later cast to long milliseconds for Date, which drops any
        // fraction; for example, 1500.9 becomes 1500.
        double time = point.time;

        Locale locale = new Locale("pl", "PL");
        // The formatters are created on each call rather than shared, since SimpleDateFormat keeps
        // mutable state and is not thread-safe.
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyy-MM-dd",locale);
        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("HH:mm:ss",locale);
        // GPX times are UTC, as the trailing "Z" says, so both parts are formatted in GMT.
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        dateFormatLocal.setTimeZone(TimeZone.getTimeZone("GMT"));
        String utc = "";
        try {
            Date date = new Date((long) time);
            String DateFormatted = dateFormatGmt.format(date);
            String TimeFormatted = dateFormatLocal.format(date);
            // For time 0 this yields "1970-01-01T00:00:00Z". Both halves format the same Date, so
            // the date and the time always agree.
            utc = DateFormatted + "T" + TimeFormatted + "Z"; // gpx time format

        } catch (Throwable error) {
            // Fall back to the current time when the point's time cannot be formatted.
            try {
                Date date = new Date();
                utc = dateFormatGmt.format(date) + "T" + dateFormatLocal.format(date) + "Z";
            } catch (Throwable fallbackError) {
                // getLocalizedMessage can be null, and the log call is skipped in that case;
                // either way the time element receives "0".
                String msg = fallbackError.getLocalizedMessage();
                if (msg != null) {
                    Log.e("GPXFileManager", msg);
                }
                utc = "0";
            }
        }

        // The leading newline puts each point on its own line when results are concatenated. For
        // example: <trkpt lat="52.1" lon="21.0">
        // <ele>100.0</ele><time>1970-01-01T00:00:00Z</time></trkpt>.
        sb.append("\n<trkpt lat=\"");
        sb.append(latitude);
        sb.append("\" lon=\"");
        sb.append(longitude);
        sb.append("\"> ");
        sb.append("<ele>");
        sb.append(elevation);
        sb.append("</ele>");
        sb.append("<time>");
        sb.append(utc);
        sb.append("</time>");
        sb.append("</trkpt>");
        String gpxTrackPoint = sb.toString();
        return gpxTrackPoint;
    }

    /** Escapes characters that would break the surrounding XML markup. */
    private static String escapeXml(String text) {
        // A null input returns null rather than an empty string.
        if (text == null) {
            return null;
        }
        // The ampersand must be replaced first. Otherwise the entities made by the later
        // replacements would be escaped again, for example "<" would become "&amp;lt;".
        return text.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

}
