/*
 * Robolectric tests of the trip gallery screen c_act_wycieczki_galeria. Both tests start from
 * open(), which writes a two-point trip to info.xml, loads it into a fresh TripManager as the
 * selected trip and then builds the activity. The first test checks that the photos and
 * description buttons swap the pager and the description panel, and that a tab click moves both
 * the pager and pointIndex. The second test checks what the show button gives, depending on where
 * the shown point lies: a dialog, a centred map with a result, or a toast.
 */
package dalvenor.kamap.wycieczki.galeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core2.OptionsManager;
import app.tasks2.Trip;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import dalvenor.kamap.R;

/** Looking at a saved trip: its description, its points' pages, and showing a point on the map. */
@RunWith(RobolectricTestRunner.class)
public class TripGalleryTest {

    /**
     * The second point's coordinates arrive as strings and go straight into the XML attributes, so
     * each test can place that point on the map, off it, or outside the country. The first point
     * is always fixed at 50.21, 19.83.
     */
    private c_act_wycieczki_galeria open(String secondLat, String secondLon) throws Exception {
        // the state the intro screen leaves: one map (49-55 N, 14-25 E), the stores, a stopped GPS
        LoadedApp.start(RuntimeEnvironment.getApplication());
        // A fresh TripManager on every call means the second open() in
        // showingAPointDependsOnWhereItLies works on the new trip only.
        OptionsManager.tourManager = new TripManager();
        File info = new File(RuntimeEnvironment.getApplication().getFilesDir(), "trips/ojcow/info.xml");
        info.getParentFile().mkdirs();
        FileWriter w = new FileWriter(info);
        w.write("<wycieczka><nazwa>Ojców</nazwa><opis>Dolina Prądnika</opis><rodzaj>piesza</rodzaj>"
                + "<punkt lat=\"50.21\" lon=\"19.83\" nazwa=\"Brama Krakowska\"/>"
                + "<punkt lat=\"" + secondLat + "\" lon=\"" + secondLon + "\" nazwa=\"Maczuga\"/></wycieczka>");
        w.close();
        Trip trip = new Trip(OptionsManager.tourManager);
        // loadTrip reports success as a boolean, so malformed XML stops the test here rather than
        // in the activity.
        assertTrue(trip.loadTrip(info.getAbsolutePath()));
        // The selected trip is set before buildActivity, so it is already in place when setup()
        // runs the activity's lifecycle.
        OptionsManager.tourManager.selectedTrip = trip;
        return Robolectric.buildActivity(c_act_wycieczki_galeria.class).setup().get();
    }

    @Test
    public void photosPagesFollowTheTabs() throws Exception {
        c_act_wycieczki_galeria gallery = open("50.25", "19.80");
        ((Button) gallery.findViewById(R.id.button_zdjecia)).performClick();
        // After the photos button the pager shows and the description layout hides. The page count
        // equals the two punkt elements.
        assertEquals(View.VISIBLE, gallery.pager.getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.linearLayoutOpis).getVisibility());
        assertEquals(2, gallery.pager.getAdapter().getCount());

        // a tab click turns the page, and the screen follows which point is shown
        ViewGroup tabs = (ViewGroup) gallery.tabStrip.getChildAt(0);
        // The tab strip's first child holds the tab views, so child 1 is the second tab.
        tabs.getChildAt(1).performClick();
        assertEquals(1, gallery.pager.getCurrentItem());
        assertEquals(1, gallery.pointIndex);

        ((Button) gallery.findViewById(R.id.button_opis)).performClick();
        assertEquals(View.GONE, gallery.pager.getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.linearLayoutOpis).getVisibility());
    }

    @Test
    public void showingAPointDependsOnWhereItLies() throws Exception {
        // Brama Krakowska lies on the map; the other point is in Poland but off the map
        c_act_wycieczki_galeria gallery = open("48.90", "22.50");
        ((Button) gallery.findViewById(R.id.button_zdjecia)).performClick();
        // Waypoint order after loading is not assumed; the index whose latitude is below 49 is
        // picked. For example, if waypoints[0] is 50.21, offMap is 1 and the 48.90 point is shown.
        int offMap = OptionsManager.tourManager.selectedTrip.waypoints.get(0).latitude < 49 ? 0 : 1;
        gallery.pager.setCurrentItem(offMap);
        ((Button) gallery.findViewById(R.id.button_pokaz)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A point inside the country but off the loaded map gives a dialog with the
        // element-visibility message.
        assertEquals(gallery.getString(R.string.wycieczki_galeria_widocznosc_elementu),
                ((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).getText().toString());

        // 1 - offMap selects Brama Krakowska. It lies on the map, so show centres on 50.21,
        // returns "pokaz_punkt" and finishes.
        gallery.pager.setCurrentItem(1 - offMap);
        ((Button) gallery.findViewById(R.id.button_pokaz)).performClick();
        assertEquals(50.21, OptionsManager.centerLatitude, 1e-9);
        assertEquals("pokaz_punkt", shadowOf(gallery).getResultIntent().getStringExtra("funkcja"));
        assertTrue(gallery.isFinishing());

        // outside Poland there is no map to offer
        gallery = open("48.00", "25.50");
        ((Button) gallery.findViewById(R.id.button_zdjecia)).performClick();
        // At 48.00, 25.50 the point is picked by the same rule. This time a toast appears instead
        // of a dialog.
        gallery.pager.setCurrentItem(OptionsManager.tourManager.selectedTrip.waypoints.get(0).latitude < 49 ? 0 : 1);
        ((Button) gallery.findViewById(R.id.button_pokaz)).performClick();
        assertEquals(gallery.getString(R.string.wycieczki_galeria_widocznosc), ShadowToast.getTextOfLatestToast());
    }
}
