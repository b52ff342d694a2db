/*
 * Tests TripManager and Trip on disk. Archives placed in downloadRoot are imported into a folder
 * under tripsRoot. loadTrips then parses each info.xml into trips and builds the tripNames gallery
 * entries, whose callback points back to the trip. setUp sets OptionsManager.appContext before
 * constructing the manager and installs it as tourManager, so code reaching it through
 * OptionsManager sees the same instance. Other tests cover the upload package round trip, refused
 * archives and info files, and gallery order driven by the map center fields.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.gallery2.ExifImageFile;

@RunWith(RobolectricTestRunner.class)
public class TripStorageTest {

    private TripManager manager;

    @Before
    public void setUp() {
        OptionsManager.appContext = RuntimeEnvironment.getApplication();
        manager = new TripManager();
        OptionsManager.tourManager = manager;
    }

    /**
     * The tests read back the nazwa text as name, the rodzaj text as type, both tag elements as
     * two tags, and the length 6,5, written with a decimal comma, as 6.5. The single punkt element
     * gives one waypoint.
     */
    private static final String INFO = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<wycieczka>"
            + "<nazwa>Wąwóz Homole</nazwa><opis>Spacer wąwozem</opis><trudnosc>łatwa</trudnosc>"
            + "<rodzaj>piesza</rodzaj><tag>górska</tag><tag>spacer</tag><autor>Ala</autor><ocena>4</ocena>"
            + "<dlugosc>6,5</dlugosc><punkt lat=\"49.40\" lon=\"20.60\" nazwa=\"Wejście\"/></wycieczka>";

    /**
     * Archives are written straight into downloadRoot, and importTrip is then given their path.
     */
    private File zipWith(String name, String entry, String text) throws Exception {
        File zip = new File(manager.downloadRoot + name);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry(entry));
        out.write(text.getBytes("UTF-8"));
        out.closeEntry();
        out.close();
        return zip;
    }

    // Job: a downloaded trip archive is imported and then shows in the saved trips.
    @Test
    public void downloadedTripIsImportedAndListed() throws Exception {
        File zip = zipWith("homole.zip", "info.xml", INFO);

        assertTrue(manager.importTrip(zip.getAbsolutePath()));
        // Import unpacks into a folder named after the archive without its extension.
        assertTrue(new File(manager.tripsRoot + "homole/info.xml").exists());
        assertTrue(manager.hasTrips());

        manager.loadTrips();
        assertEquals(1, manager.trips.size());
        Trip trip = manager.trips.get(0);
        assertEquals("Wąwóz Homole", trip.name);
        assertEquals("piesza", trip.type);
        assertEquals(2, trip.tags.size());
        assertEquals(6.5, trip.length, 1e-9);
        assertEquals(1, trip.waypoints.size());
        // no title photo in the archive: the sample photo copied on import stands in
        assertTrue(trip.titlePhotoPath.endsWith("homole/zdjecie_przyklad.jpg"));
        assertTrue(new File(trip.titlePhotoPath).exists());
        // The gallery entry's callback is the same Trip object that sits in trips.
        assertEquals(trip, ((ExifImageFile) manager.tripNames.get(0)).callback);
    }

    // Job: a trip made on the create screens is packed for sending, and the package reads back.
    @Test
    public void uploadPackageReadsBackAsTheSameTrip() throws Exception {
        File gpx = new File(RuntimeEnvironment.getApplication().getFilesDir(), "trasa.gpx");
        FileWriter w = new FileWriter(gpx);
        w.write("<gpx><trk><trkseg><trkpt lat=\"50.0\" lon=\"19.9\"/></trkseg></trk></gpx>");
        w.close();
        Trip trip = new Trip(manager);
        // The <, > and & characters in the name and description must pass through the package's
        // info.xml and come back unchanged from loadTrip.
        trip.name = "Kraków <nocą>";
        trip.description = "Opis & więcej";
        trip.difficulty = "trudna";
        trip.type = "rowerowa";
        trip.tags.add("miejska");
        trip.filePath = gpx.getAbsolutePath();

        assertTrue(trip.prepareUpload());
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "back");
        dir.mkdirs();
        ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(trip.uploadFile));
        int entries = 0;
        // Entries are written flat into the back folder by name; two are expected, with info.xml
        // among them.
        for (ZipEntry e; (e = in.getNextEntry()) != null; entries++) {
            FileOutputStream out = new FileOutputStream(new File(dir, e.getName()));
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            out.close();
        }
        in.close();
        assertEquals(2, entries);

        Trip back = new Trip(manager);
        assertTrue(back.loadTrip(new File(dir, "info.xml").getAbsolutePath()));
        assertEquals("Kraków <nocą>", back.name);
        assertEquals("Opis & więcej", back.description);
        assertEquals("trudna", back.difficulty);
        assertEquals("rowerowa", back.type);
        assertEquals("miejska", back.tags.get(0));
        // Only the ending is checked, as the stored path may differ from where the GPX was
        // written.
        assertTrue(back.trackFile.endsWith("trasa.gpx"));

        trip.cleanUp();
        // cleanUp deletes the package file.
        assertFalse(new File(trip.uploadFile).exists());
    }

    @Test
    public void badArchivesAndInfoFilesAreRefused() throws Exception {
        // a name without an extension cannot name the trip folder
        assertFalse(manager.importTrip(manager.downloadRoot + "bez_rozszerzenia"));
        // an info.xml without a name, and one that is not xml, are no trips
        File noName = new File(manager.tripsRoot + "x/info.xml");
        noName.getParentFile().mkdirs();
        FileWriter w = new FileWriter(noName);
        w.write("<wycieczka><opis>tylko opis</opis></wycieczka>");
        w.close();
        assertFalse(new Trip(manager).loadTrip(noName.getAbsolutePath()));
        w = new FileWriter(noName);
        w.write("to nie jest xml");
        w.close();
        assertFalse(new Trip(manager).loadTrip(noName.getAbsolutePath()));
        manager.loadTrips();
        // The x folder with its rejected info.xml yields no trip, so the list stays empty.
        assertTrue(manager.trips.isEmpty());
    }

    @Test
    public void distancesAndTripSortingFollowTheMapCenter() throws Exception {
        // Both copies differ from INFO only in their name and point coordinates.
        zipWith("a.zip", "info.xml", INFO.replace("Wąwóz Homole", "Zakopane").replace("49.40", "49.30").replace("20.60", "19.95"));
        zipWith("b.zip", "info.xml", INFO.replace("Wąwóz Homole", "Gdańsk").replace("49.40", "54.35").replace("20.60", "18.65"));
        assertTrue(manager.importTrip(manager.downloadRoot + "a.zip"));
        assertTrue(manager.importTrip(manager.downloadRoot + "b.zip"));
        // A center near Gdańsk makes it the nearer trip, so it comes first after loading.
        OptionsManager.centerLatitude = 54.0;
        OptionsManager.centerLongitude = 18.6;
        manager.loadTrips();
        // sortByDate orders the gallery by distance from the map center: Gdańsk first
        assertEquals("Gdańsk", ((ExifImageFile) manager.tripNames.get(0)).callback.name);
        java.util.Collections.sort(manager.tripNames, manager.sortByName);
        // Gdańsk also sorts before Zakopane by name, so both orders agree here.
        assertEquals("Gdańsk", ((ExifImageFile) manager.tripNames.get(0)).callback.name);
        OptionsManager.centerLatitude = 49.3;
        OptionsManager.centerLongitude = 19.9;
        // Distances are recomputed for the new center near Zakopane before the next sort.
        manager.updateDistances();
        java.util.Collections.sort(manager.tripNames, manager.sortByDate);
        assertEquals("Zakopane", ((ExifImageFile) manager.tripNames.get(0)).callback.name);
        // 1345 m splits into 1 km and 345 m.
        assertEquals("1km 345m", TripManager.formatDistance(1345));
    }
}
