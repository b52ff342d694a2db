/*
 * Robolectric tests of the route and waypoint screens. The route tests fill
 * OptionsManager.navState.activeRoute, or a Track saved under "road/", then check the save,
 * delete, open and computer screens against files in Kamap/road and against the active route's
 * points. The waypoint tests go through OptionsManager.navState.routeListener.waypoints: a
 * new-point form adds to that list, and a save-then-open round trip writes Kamap/waypoints and
 * reads the list back. setUp starts LoadedApp and tearDown stops it around each test.
 */
package dalvenor.kamap.sciezka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core2.OptionsManager;
import app.track.GeoPoint;
import app.track.LoadedApp;
import app.track.Track;

import dalvenor.kamap.R;

@RunWith(RobolectricTestRunner.class)
public class RouteAndPointScreensTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        LoadedApp.start(context);
    }

    @After
    public void tearDown() {
        LoadedApp.stop();
    }

    @Test
    public void savingTheDrawnRouteWritesTheRouteFile() {
        LoadedApp.fill(OptionsManager.navState.activeRoute, 50.00, 18.0, 50.01, 18.0);
        // a recorded path is not what the route screens save
        LoadedApp.fill(OptionsManager.navState.route, 51.00, 19.0);

        c_act_trasy_zapisz screen = Robolectric.buildActivity(c_act_trasy_zapisz.class).setup().get();
        ((EditText) screen.findViewById(R.id.entry)).setText("trasa1");
        screen.findViewById(R.id.zapisz_sciezka).performClick();

        // The screen finishing marks the save as done, so the file check comes after it.
        LoadedApp.waitFor(screen::isFinishing);
        // The route lands in Kamap/road under the typed name, apart from Kamap/paths, which the
        // recorded-path screens use.
        File file = new File(context.getFilesDir(), "Kamap/road/trasa1.gpx");
        assertTrue(file.exists());
    }

    @Test
    public void routeComputerShowsTheRouteLength() {
        LoadedApp.fill(OptionsManager.navState.activeRoute, 50.00, 18.0, 50.01, 18.0);

        c_act_trasy_komputer screen = Robolectric.buildActivity(c_act_trasy_komputer.class).setup().get();

        // One 0.01° step north along 18.0 is expected as 1.113, half the 2.226 the trip computer
        // test expects for two steps.
        assertEquals(String.format("%.3f", 1.113), ((TextView) screen.findViewById(R.id.text_dl_trasy)).getText().toString());
    }

    @Test
    public void deletingARouteAsksBeforeTheFileGoes() {
        // Saved under "road/", the folder the route delete screen lists.
        Track saved = new Track(context, "road/", "zapis");
        LoadedApp.fill(saved, 50.00, 18.0, 50.01, 18.0);
        assertTrue(saved.exportGpx("stara"));
        File file = new File(context.getFilesDir(), "Kamap/road/stara.gpx");

        c_act_trasy_skasuj screen = Robolectric.buildActivity(c_act_trasy_skasuj.class).setup().get();
        Spinner files = screen.findViewById(R.id.spinner);
        // The selection listener is called directly with position 0 to pick the first listed file.
        files.getOnItemSelectedListener().onItemSelected(files, null, 0, 0);
        screen.findViewById(R.id.otworz).performClick();

        // The click only asks; the file stays until the positive button is pressed and the main
        // looper has run what that press posts.
        assertTrue(file.exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
    }

    @Test
    public void aNewPointIsAddedAndTheMapAskedToOfferSaving() {
        c_act_punkty_nowy form = Robolectric.buildActivity(c_act_punkty_nowy.class).setup().get();
        ((EditText) form.findViewById(R.id.entry)).setText("schronisko");
        ((EditText) form.findViewById(R.id.dlugosc)).setText("16.3");
        ((EditText) form.findViewById(R.id.szerokosc)).setText("50.45");

        form.findViewById(R.id.ok).performClick();

        // The new point is expected as the first waypoint, with the value typed into
        // R.id.szerokosc as its latitude.
        GeoPoint point = OptionsManager.navState.routeListener.waypoints.get(0);
        assertEquals("schronisko", point.name);
        assertEquals(50.45, point.latitude, 1e-9);
        // The result intent carries "funkcja" = "nowy_punkt" back to whatever started the form.
        assertEquals("nowy_punkt", shadowOf(form).getResultIntent().getStringExtra("funkcja"));
    }

    @Test
    public void pointsSavedToAFileOpenAgain() {
        GeoPoint point = new GeoPoint();
        // A name with non-ASCII letters checks that the text comes back unchanged after being
        // written to the file and read again.
        point.name = "źródło";
        point.latitude = 50.1;
        point.longitude = 17.2;
        OptionsManager.navState.routeListener.waypoints.add(point);

        c_act_punkty_zapisz save = Robolectric.buildActivity(c_act_punkty_zapisz.class).setup().get();
        ((EditText) save.findViewById(R.id.entry)).setText("wycieczka");
        save.findViewById(R.id.ok).performClick();
        File file = new File(context.getFilesDir(), "Kamap/waypoints/wycieczka.gpx");
        // The wait is for the file rather than for the screen, since the save may complete after
        // the click returns.
        LoadedApp.waitFor(file::exists);
        // The list is cleared so that the waypoint asserted at the end can only come from the
        // file.
        OptionsManager.navState.routeListener.waypoints.clear();

        c_act_punkty_otworz open = Robolectric.buildActivity(c_act_punkty_otworz.class).setup().get();
        Spinner files = open.findViewById(R.id.spinner);
        files.getOnItemSelectedListener().onItemSelected(files, null, 0, 0);
        open.findViewById(R.id.otworz).performClick();

        LoadedApp.waitFor(open::isFinishing);
        assertEquals("źródło", OptionsManager.navState.routeListener.waypoints.get(0).name);
    }
    @Test
    public void openingASavedRouteLoadsItAsTheRoad() {
        Track saved = new Track(context, "road/", "zapis");
        LoadedApp.fill(saved, 50.00, 18.0, 50.01, 18.0, 50.02, 18.0);
        assertTrue(saved.exportGpx("gory"));

        c_act_trasy_otworz screen = Robolectric.buildActivity(c_act_trasy_otworz.class).setup().get();
        Spinner files = screen.findViewById(R.id.spinner);
        files.getOnItemSelectedListener().onItemSelected(files, null, 0, 0);
        screen.findViewById(R.id.otworz).performClick();

        LoadedApp.waitFor(screen::isFinishing);
        // The three exported points become the active route, not the recorded path.
        assertEquals(3, OptionsManager.navState.activeRoute.points.size());
    }
}
