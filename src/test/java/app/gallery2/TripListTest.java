/*
 * Imports one trip zip into a fresh TripManager and opens the trip list. The first test checks the
 * row text and that a tap selects the trip and starts the gallery screen for a result. The second
 * checks that a photo's EXIF UserComment containing backslashes is read back as plain text.
 */
package app.gallery2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.core2.OptionsManager;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import dalvenor.kamap.R;
import dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria;
import dalvenor.kamap.wycieczki.lista_wycieczek.GalleryActivity;

/** The saved trips list: one row per trip with its details; a tap opens that trip's gallery. */
@RunWith(RobolectricTestRunner.class)
public class TripListTest {

    @Before
    public void setUp() throws Exception {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        TripManager manager = new TripManager();
        // The fresh manager replaces the shared tourManager, so the list reads this manager's
        // trips.
        OptionsManager.tourManager = manager;
        File zip = new File(manager.downloadRoot + "homole.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("info.xml"));
            // The info.xml is UTF-8 with Polish letters and gives the length with a decimal comma,
            // 6,5.
            out.write(("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<wycieczka><nazwa>Wąwóz Homole</nazwa>"
                    + "<trudnosc>łatwa</trudnosc><rodzaj>piesza</rodzaj><ocena>4</ocena><dlugosc>6,5</dlugosc>"
                    + "<punkt lat=\"49.40\" lon=\"20.60\" nazwa=\"Wejście\"/></wycieczka>").getBytes("UTF-8"));
            out.closeEntry();
        }
        manager.importTrip(zip.getAbsolutePath());
    }

    @Test
    public void tripRowShowsItsDetailsAndATapOpensTheTripGallery() {
        GalleryActivity list = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GalleryFragment fragment = (GalleryFragment) list.getFragmentManager().findFragmentByTag("GalleryFragment");
        assertEquals(1, fragment.recyclerView.getChildCount());
        String details = ((TextView) fragment.recyclerView.getChildAt(0).findViewById(R.id.galleryItemDescription)).getText().toString();
        // The length 6,5 from info.xml is shown as 6.5 km.
        assertTrue(details, details.contains("Długość: 6.5 km"));

        fragment.recyclerView.getChildAt(0).performClick();

        // The tap starts the gallery with startActivityForResult, and the assertion expects
        // request code 1111 from the list.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(c_act_wycieczki_galeria.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1111, started.requestCode);
        // The tap also makes the tapped trip tourManager.selectedTrip.
        assertEquals("Wąwóz Homole", OptionsManager.tourManager.selectedTrip.name);
    }

    @Test
    public void aPhotoCommentHoldingAWindowsPathIsReadAsText() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "brama.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap compressed to JPEG gives a real file that ExifInterface can write
            // tags into.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute("UserComment", "C:\\users\\ola");
        exif.saveAttributes();
        // The backslashes of the Windows path must come back unchanged, not read as escapes.
        assertEquals("C:\\users\\ola", new ExifImageFile(photo.getPath(), null).userComment);
    }
}
