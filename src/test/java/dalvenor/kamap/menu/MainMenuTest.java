/*
 * LoadedApp.start runs before each test and LoadedApp.stop after it. Each test builds one menu
 * activity and clicks rows of its socialImageMenu list by position. It then checks the intent
 * started, the result set, or what changed in OptionsManager.navState. Row indexes count from
 * zero, so index 2 is the third row.
 */
package dalvenor.kamap.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.core2.OptionsManager;
import app.track.GeoPoint;
import app.track.LoadedApp;

import dalvenor.kamap.R;
import dalvenor.kamap.c_act_kompas;
import dalvenor.kamap.sciezka.c_act_sciezka_komputer;
import dalvenor.kamap.sciezka.c_act_sciezka_otworz;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() {
        LoadedApp.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        LoadedApp.stop();
    }

    @Test
    public void mainMenuListsItsRowsAndTheCompassRowOpensTheCompass() {
        c_act_menuGlowne menu = Robolectric.buildActivity(c_act_menuGlowne.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.socialImageMenu);
        // The count shows all 12 rows are laid out as children, so getChildAt reaches each row by
        // its position.
        assertEquals(12, rows.getChildCount());

        rows.getChildAt(2).performClick();

        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(c_act_kompas.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tripsRowOpensTheTripsMenuForAResult() {
        c_act_menuGlowne menu = Robolectric.buildActivity(c_act_menuGlowne.class).setup().get();
        ((RecyclerView) menu.findViewById(R.id.socialImageMenu)).getChildAt(11).performClick();

        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        // The trips menu is built from the very intent the main menu started, as it would be at
        // runtime.
        assertEquals(1111, started.requestCode);
        c_act_menuWycieczki trips = Robolectric.buildActivity(c_act_menuWycieczki.class, started.intent).setup().get();
        assertEquals(6, ((RecyclerView) trips.findViewById(R.id.socialImageMenu)).getChildCount());
    }

    @Test
    public void pathsMenuOffersItsNineActionsAndOpensTheTripComputer() {
        c_act_menuSciezki menu = Robolectric.buildActivity(c_act_menuSciezki.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.socialImageMenu);
        assertEquals(9, rows.getChildCount());

        rows.getChildAt(2).performClick();

        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(c_act_sciezka_komputer.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void sharingTheChosenPathSendsItAsContent() {
        // The path is set before the menu is built and cleared right after the click, so no later
        // test sees it.
        c_act_sciezka_otworz.pendingPath = RuntimeEnvironment.getApplication().getFilesDir() + "/paths/trasa.gpx";
        c_act_menuSciezki menu = Robolectric.buildActivity(c_act_menuSciezki.class).setup().get();
        ((RecyclerView) menu.findViewById(R.id.socialImageMenu)).getChildAt(5).performClick();
        c_act_sciezka_otworz.pendingPath = null;

        // The started intent is a chooser that wraps the send intent in EXTRA_INTENT. Its stream
        // must be a content URI, not a bare file path.
        Intent send = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void choosingTheRouteAlarmDistanceSetsItInMetres() {
        c_MenuOpcje settings = Robolectric.buildActivity(c_MenuOpcje.class).setup().get();

        ((ListPreference) settings.findPreference("odleglosctrasy")).setValue("3");

        // List value "3" maps to 200 metres, so the stored number is not the list value itself.
        assertEquals(200, OptionsManager.navState.alarmThresholdMeters);
    }
    @Test
    public void newRouteDropsTheOldOneAndSendsTheMapToRouteEditing() {
        // The route gets two points first, so there is an old route to drop.
        LoadedApp.fill(OptionsManager.navState.activeRoute, 50.00, 18.0, 50.01, 18.0);
        c_act_menuTrasy menu = Robolectric.buildActivity(c_act_menuTrasy.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.socialImageMenu);

        rows.getChildAt(2).performClick();
        // The new-route row asks first. The positive button confirms, and idling runs what the
        // confirmation posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(OptionsManager.navState.activeRoute.points.isEmpty());
        assertEquals("edycja_trasy", shadowOf(menu).getResultIntent().getStringExtra("funkcja"));
    }
    @Test
    public void pointsMenuRefusesBrowsingWithoutPointsAndEndingTheDisplayRemovesThemAll() {
        c_act_menuPunkty menu = Robolectric.buildActivity(c_act_menuPunkty.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.socialImageMenu);

        // With no waypoints the browse row shows a toast and starts nothing.
        rows.getChildAt(1).performClick();
        assertEquals(menu.getString(R.string.punkt_brak_punktow), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        GeoPoint point = new GeoPoint();
        point.name = "p1";
        OptionsManager.navState.routeListener.waypoints.add(point);
        // One waypoint is enough for the end-display row to ask for confirmation. Confirming
        // clears the list and closes the menu.
        rows.getChildAt(5).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(OptionsManager.navState.routeListener.waypoints.isEmpty());
        assertTrue(menu.isFinishing());
    }
}
