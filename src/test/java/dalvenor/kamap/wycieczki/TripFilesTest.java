/*
 * Creates two path files and two point files under the app's Kamap folder, then drives the path
 * screen and the point screen. It checks what each screen writes into currentTrip and what it
 * shows when reopened. A fresh Trip bound to a fresh TripManager is installed before each test, so
 * a second opening within one test sees only what the first opening saved.
 */
package dalvenor.kamap.wycieczki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.OptionsManager;
import app.tasks2.Trip;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import dalvenor.kamap.R;

/** Creating a trip: choosing its path file and its point files from the ones saved in the app. */
@RunWith(RobolectricTestRunner.class)
public class TripFilesTest {
    private File kamap;

    @Before
    public void setUp() throws Exception {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        OptionsManager.tourManager = new TripManager();
        OptionsManager.tourManager.currentTrip = new Trip(OptionsManager.tourManager);
        kamap = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Kamap");
        // Empty files are enough here, because the screens list them by name from the paths and
        // waypoints folders, two files in each.
        for (String name : new String[]{"paths/las.gpx", "paths/gory.gpx", "waypoints/zrodla.gpx", "waypoints/schroniska.gpx"}) {
            File f = new File(kamap, name);
            f.getParentFile().mkdirs();
            f.createNewFile();
        }
    }

    @Test
    public void chosenPathIsKeptAndShownAgain() {
        c_act_wycieczki_utworz_dodaj_sciezke screen = Robolectric.buildActivity(c_act_wycieczki_utworz_dodaj_sciezke.class).setup().get();
        // Only the two files under paths are offered while the path type is selected.
        assertEquals(2, screen.spinner.getCount());
        // The listing order is not fixed, so the index of "gory" is looked up rather than assumed.
        int gory = "gory".equals(screen.spinner.getItemAtPosition(0)) ? 0 : 1;
        // The listener is called directly, standing in for a user's spinner selection.
        screen.spinner.getOnItemSelectedListener().onItemSelected(screen.spinner, null, gory, gory);
        ((Button) screen.findViewById(R.id.Button_dalej)).performClick();

        Trip trip = OptionsManager.tourManager.currentTrip;
        assertEquals(new File(kamap, "paths/gory.gpx").getPath(), trip.filePath);
        // Choosing one path gives fileCount 1 and a result code of 1.
        assertEquals(1, trip.fileCount);
        assertEquals(1, shadowOf(screen).getResultCode());

        // opened again, the screen selects the kept file
        screen = Robolectric.buildActivity(c_act_wycieczki_utworz_dodaj_sciezke.class).setup().get();
        // The kept selection is checked only after 100 ms of the main looper has run, so posted
        // work has had time to apply it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(gory, screen.spinner.getSelectedItemPosition());
    }

    @Test
    public void chosenPointsFileKeepsItsTypeWhenOpenedAgain() {
        c_act_wycieczki_utworz_dodaj_sciezke screen = Robolectric.buildActivity(c_act_wycieczki_utworz_dodaj_sciezke.class).setup().get();
        // punkty switches the spinner to the point files. Index 1 is picked whichever file it is,
        // and its name is kept to compare against after reopening.
        screen.punkty.performClick();
        screen.spinner.getOnItemSelectedListener().onItemSelected(screen.spinner, null, 1, 1);
        String chosen = screen.wybranySciezka;
        ((Button) screen.findViewById(R.id.Button_dalej)).performClick();

        screen = Robolectric.buildActivity(c_act_wycieczki_utworz_dodaj_sciezke.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.punkty.isChecked());
        // Once reopened, the points radio is checked again and the spinner sits on the same file,
        // which is found through the pliki array.
        assertEquals(chosen, screen.pliki[screen.spinner.getSelectedItemPosition()]);
    }

    @Test
    public void tickedPointFilesGoIntoTheTrip() {
        c_act_wycieczki_utworz_dodaj_punkty screen = Robolectric.buildActivity(c_act_wycieczki_utworz_dodaj_punkty.class).setup().get();
        // The point screen lists both waypoint files.
        assertEquals(2, screen.listaPraca.size());
        int zrodla = "zrodla".equals(screen.listaPraca.get(0).name) ? 0 : 1;
        // Clicking a row toggles its tick, so only zrodla ends up ticked.
        screen.onItemClick(null, null, zrodla, zrodla);
        ((Button) screen.findViewById(R.id.Button_dalej)).performClick();

        Trip trip = OptionsManager.tourManager.currentTrip;
        assertEquals(1, trip.pointCount);
        assertEquals(1, trip.waypointFiles.size());
        // The trip stores the full file path, not the listed name.
        assertEquals(new File(kamap, "waypoints/zrodla.gpx").getPath(), trip.waypointFiles.get(0));

        // cancel leaves the trip as it was
        screen = Robolectric.buildActivity(c_act_wycieczki_utworz_dodaj_punkty.class).setup().get();
        // The reopened screen starts with the tick restored from the saved trip.
        assertTrue(screen.listaPraca.get(zrodla).checked);
        ((Button) screen.findViewById(R.id.anuluj)).performClick();
        assertEquals(1, trip.waypointFiles.size());
    }
}
