/*
 * Checks the map's places screens under Robolectric against a trip built in setUp. The list
 * activity shows one row per place and opens the description screen for the tapped place. The
 * description activity turns that place's .kmo file into an HTML page and deletes the page when it
 * is destroyed. Both activities read the static OptionsManager.currentTrip, so setUp must rebuild
 * the options and set that trip before any activity is built. The tests pass the chosen place
 * between screens through trip.selectedPlace.
 */
package dalvenor.kamap.miejsca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core2.OptionsManager;
import app.state.AppState;
import app.task.dispatch.Buffer2;
import app.trail.PlaceRow;
import app.trail.RoutePoint;

import dalvenor.kamap.R;

/** The places of the map: their list, and the description of one of them. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    private Context context;
    private AppState trip;
    private File directory;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // static state of the previous test is dropped, as at a fresh start of the app
        OptionsManager.loading = Boolean.TRUE;
        OptionsManager.currentMap = null;
        new OptionsManager(context);
        // The .kmo description files and the .html pages made from them both live in this folder,
        // and trip.directory holds its path with a trailing slash.
        directory = new File(context.getFilesDir(), "Kamap/miejsca/");
        directory.mkdirs();
        trip = new AppState();
        // Category names are looked up by a place's index: Zamek gets index 1, so its page is
        // expected to read "zabytek".
        trip.categoryNames = new String[]{"inny", "zabytek"};
        trip.places = new ArrayList<>();
        trip.filteredPlaces = new ArrayList<>();
        trip.selectedPlaces = new ArrayList<>();
        trip.entries = new ArrayList<>();
        trip.primaryBuffer = new Buffer2(4);
        trip.secondaryBuffer = new Buffer2(5);
        trip.directory = directory.getPath() + "/";
        // Zamek has kind 0 and Szlak kind 1; the list test relies on the kind 1 entry to keep the
        // trips button visible.
        trip.places.add(place("Zamek", 0, 1, "zamek.kmo"));
        RoutePoint route = place("Szlak", 1, 0, "szlak.kmo");
        route.latitudes.add(51.0);
        route.longitudes.add(18.0);
        trip.places.add(route);
        OptionsManager.currentTrip = trip;
    }

    /**
     * Builds a place bound to trip, with the category stored in index; every place built here sits
     * at lat 51.0, lon 18.0.
     */
    private RoutePoint place(String name, int kind, int category, String description) {
        RoutePoint point = new RoutePoint(trip);
        point.name = name;
        point.kind = kind;
        point.index = category;
        point.description = description;
        point.lat = 51.0;
        point.lon = 18.0;
        return point;
    }

    @Test
    public void listShowsThePlacesAndOpensOne() {
        c_act_miesca_lista_miejsc list = Robolectric.buildActivity(c_act_miesca_lista_miejsc.class).setup().get();
        ListView view = list.findViewById(R.id.my_list);

        // There is one row for each entry of trip.places, so Zamek and Szlak give 2.
        assertEquals(2, view.getAdapter().getCount());
        PlaceRow first = (PlaceRow) view.getAdapter().getItem(0);
        // Either prefix is accepted for the first row, so the check holds whichever kind is listed
        // first.
        assertTrue(first.name.startsWith("Miejsce: ") || first.name.startsWith("Wycieczka: "));
        // a trip is among the places, so the button that shows trips stays
        assertEquals(View.VISIBLE, list.findViewById(R.id.button_wyswietlaj).getVisibility());

        // A click at position 0 must both store the place as trip.selectedPlace and start the
        // description screen, which reads that field.
        list.onItemClick(view, null, 0, 0);
        assertEquals(trip.places.get(0), trip.selectedPlace);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(c_act_miesca_opis_miesca.class.getName(), next.getComponent().getClassName());
    }

    // a trip's length, which the map's info.gpx gives, is shown in its row
    @Test
    public void tripRowShowsTheTripsLength() {
        RoutePoint route = trip.places.get(1);
        // A length of 3400 m is expected to read as 3km 400m.
        route.length = 3400;
        c_act_miesca_lista_miejsc list = Robolectric.buildActivity(c_act_miesca_lista_miejsc.class).setup().get();
        ListView view = list.findViewById(R.id.my_list);

        // The row is fetched at the route's index in trip.places, so the rows are taken to keep
        // the order of the places.
        PlaceRow row = (PlaceRow) view.getAdapter().getItem(trip.places.indexOf(route));
        assertTrue(row.description.contains("Długość: 3km 400m"));
    }

    @Test
    public void descriptionIsDecodedIntoAPageThatIsRemovedAfterwards() throws Exception {
        // .kmo files hold the text with the bytes of each pair swapped, which is UTF-16BE read as UTF-16LE
        try (FileOutputStream out = new FileOutputStream(new File(directory, "zamek.kmo"))) {
            out.write("Gotycki zamek".getBytes("UTF-16BE"));
        }
        // The description screen takes the chosen place from trip.selectedPlace and the file name
        // from its description, zamek.kmo.
        trip.selectedPlace = trip.places.get(0);

        ActivityController<c_act_miesca_opis_miesca> controller =
                Robolectric.buildActivity(c_act_miesca_opis_miesca.class).setup();
        // The page keeps the .kmo file's base name with an .html ending, and it already exists
        // once setup() returns.
        File page = new File(directory, "zamek.html");
        String html = new String(Files.readAllBytes(page.toPath()));
        assertTrue(html.contains("Miejsce: Zamek"));
        assertTrue(html.contains("Gotycki zamek"));
        assertTrue(html.contains("<b>Rodzaj:</b> zabytek"));

        // Destroying the activity is what removes the page, so the page exists only while the
        // screen is alive.
        controller.destroy();
        assertFalse(page.exists());
    }

    // with no place chosen the description screen closes at once
    @Test
    public void descriptionWithoutAChosenPlaceCloses() {
        trip.selectedPlace = null;
        c_act_miesca_opis_miesca screen = Robolectric.buildActivity(c_act_miesca_opis_miesca.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
