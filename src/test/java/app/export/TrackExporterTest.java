package app.export;

import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

import app.track.TrackPoint;

/** Route export to GPX: each track point carries its time in UTC, whatever the phone's zone. */
public class TrackExporterTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void trackPointTimeIsWrittenInUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
        // 2024-07-01 10:30:00 UTC, when Warsaw is two hours ahead
        TrackPoint point = new TrackPoint(50.5, 19.25, 0, 0, true, 312, 1719829800000.0);

        String xml = TrackExporter.toGpxTrackPoint(point);

        assertTrue(xml, xml.contains("<trkpt lat=\"50.5\" lon=\"19.25\">"));
        assertTrue(xml, xml.contains("<ele>312</ele>"));
        assertTrue(xml, xml.contains("<time>2024-07-01T10:30:00Z</time>"));
    }
}
