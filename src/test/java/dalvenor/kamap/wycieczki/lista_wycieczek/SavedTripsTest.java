/*
 * Robolectric tests of the saved-trips list GalleryActivity. The first test writes trip folders
 * straight under tripsRoot and checks two things: only folders holding info.xml become gallery
 * items, and back sets result code 333. The second test zips an info.xml into downloadRoot and
 * imports it for each trip, then reaches the list through the second row of the trips menu. It
 * waits until both thumbnails are no longer TaskBitmapDrawables.
 */
package dalvenor.kamap.wycieczki.lista_wycieczek;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.gallery2.ExifImageFile;
import app.gallery2.TaskBitmapDrawable;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import dalvenor.kamap.R;
import dalvenor.kamap.menu.c_act_menuWycieczki;

/** Opening the saved trips: every trip folder with an info.xml is listed, and back leaves with 333. */
@RunWith(RobolectricTestRunner.class)
public class SavedTripsTest {

    @Test
    public void savedTripsAreListed() throws Exception {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        TripManager trips = new TripManager();
        OptionsManager.tourManager = trips;
        // Each folder gets an info.xml holding only a nazwa element with the folder's own name.
        for (String name : new String[]{"tatry", "bieszczady"}) {
            File info = new File(trips.tripsRoot + name + "/info.xml");
            info.getParentFile().mkdirs();
            FileWriter w = new FileWriter(info);
            w.write("<wycieczka><nazwa>" + name + "</nazwa></wycieczka>");
            w.close();
        }
        // This folder has no info.xml, so it must be skipped; that is why the expected count is 2,
        // not 3.
        new File(trips.tripsRoot + "pusty").mkdirs();

        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(2, screen.galleryItems.size());
        // Listing order is not fixed, so the first item's name is only checked against both trip
        // names.
        String first = ((ExifImageFile) screen.galleryItems.get(0)).callback.name;
        assertEquals(true, first.equals("tatry") || first.equals("bieszczady"));

        screen.onBackPressed();
        // Back leaves with 333 as the result code, not one of the Activity RESULT_ constants.
        assertEquals(333, shadowOf(screen).getResultCode());
    }

    @Test
    public void savedRowOfTheTripsMenuShowsTwoDownloadedTripsWithThumbnails() throws Exception {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        TripManager trips = new TripManager();
        OptionsManager.tourManager = trips;
        for (String name : new String[]{"tatry", "bieszczady"}) {
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(trips.downloadRoot + name + ".zip"));
            zip.putNextEntry(new ZipEntry("info.xml"));
            zip.write(("<wycieczka><nazwa>" + name + "</nazwa></wycieczka>").getBytes());
            zip.close();
            // importTrip takes the zip's path. Each zip holds only info.xml, so the imported trips
            // have no photos.
            trips.importTrip(trips.downloadRoot + name + ".zip");
        }
        c_act_menuWycieczki menu = Robolectric.buildActivity(c_act_menuWycieczki.class).setup().get();
        ((RecyclerView) menu.findViewById(R.id.socialImageMenu)).getChildAt(1).performClick();

        // The menu row starts GalleryActivity for a result. That same intent builds the screen, so
        // any extras the menu put in reach it.
        Intent started = shadowOf(menu).getNextStartedActivityForResult().intent;
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
        RecyclerView rows = screen.galleryFragment.recyclerView;
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView thumbnail = rows.getChildAt(i).findViewById(R.id.galleryItemImage);
            // waitFor keeps checking until the row's image is no longer a TaskBitmapDrawable,
            // meaning the thumbnail load has replaced it. Both rows must pass.
            LoadedApp.waitFor(() -> !(thumbnail.getDrawable() instanceof TaskBitmapDrawable));
        }
    }
}
