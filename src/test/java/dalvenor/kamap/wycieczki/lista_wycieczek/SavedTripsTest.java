package dalvenor.kamap.wycieczki.lista_wycieczek;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.gallery2.ExifImageFile;
import app.tasks2.TripManager;
import app.track.LoadedApp;

/** Opening the saved trips: every trip folder with an info.xml is listed, and back leaves with 333. */
@RunWith(RobolectricTestRunner.class)
public class SavedTripsTest {

    @Test
    public void savedTripsAreListed() throws Exception {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        TripManager trips = new TripManager();
        OptionsManager.tourManager = trips;
        for (String name : new String[]{"tatry", "bieszczady"}) {
            File info = new File(trips.tripsRoot + name + "/info.xml");
            info.getParentFile().mkdirs();
            FileWriter w = new FileWriter(info);
            w.write("<wycieczka><nazwa>" + name + "</nazwa></wycieczka>");
            w.close();
        }
        new File(trips.tripsRoot + "pusty").mkdirs();

        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(2, screen.galleryItems.size());
        String first = ((ExifImageFile) screen.galleryItems.get(0)).callback.name;
        assertEquals(true, first.equals("tatry") || first.equals("bieszczady"));

        screen.onBackPressed();
        assertEquals(333, shadowOf(screen).getResultCode());
    }
}
