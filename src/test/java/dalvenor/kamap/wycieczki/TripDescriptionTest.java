/*
 * Fills in the trip description form and checks what pressing OK or cancel leaves in
 * OptionsManager.tourManager.currentTrip and in the activity result. Each test replaces the static
 * TripManager in setUp, so no trip state carries over between tests. The form is opened only after
 * the create screen has been set up.
 */
package dalvenor.kamap.wycieczki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core2.OptionsManager;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import app.tasks2.CheckableTrip;
import dalvenor.kamap.R;

/** Creating a trip: the description form is checked, then copied into the trip being built. */
@RunWith(RobolectricTestRunner.class)
public class TripDescriptionTest {

    @Before
    public void setUp() {
        // the state the intro screen leaves: one map, the stores, a stopped GPS
        LoadedApp.start(RuntimeEnvironment.getApplication());
        // A fresh TripManager is installed per test, because tourManager is a static field read by
        // every screen.
        OptionsManager.tourManager = new TripManager();
    }

    private c_act_wycieczki_utworz_dodaj_opis open() {
        // the create screen makes the fresh trips the form works on
        Robolectric.buildActivity(c_act_wycieczki_utworz.class).setup();
        // Only the form is returned; the create screen's controller is dropped once its setup has
        // run.
        return Robolectric.buildActivity(c_act_wycieczki_utworz_dodaj_opis.class).setup().get();
    }

    @Test
    public void filledFormIsSavedIntoTheTrip() {
        c_act_wycieczki_utworz_dodaj_opis form = open();
        form.nazwa.setText("Dolina Będkowska");
        form.opis.setText("Wąwozem do wodospadu");
        ((RadioButton) form.findViewById(R.id.rbrowerowa)).performClick();
        ((RadioButton) form.findViewById(R.id.rb3)).setChecked(true);
        // the bike type shows the bike tags; the first one is ticked
        assertEquals(OptionsManager.tourManager.tripTypes[0], ((CheckableTrip) form.al.get(0)).name);
        // Clicking position 0 toggles the first tag, the one checked just above, so exactly one
        // tag ends up ticked.
        form.onItemClick(null, null, 0, 0);

        ((Button) form.findViewById(R.id.Button_ok)).performClick();

        assertEquals("Dolina Będkowska", OptionsManager.tourManager.currentTrip.name);
        assertEquals("Wąwozem do wodospadu", OptionsManager.tourManager.currentTrip.description);
        // The rbrowerowa radio gives the type "rowerowa", and rb3 gives the difficulty "trudna".
        assertEquals("rowerowa", OptionsManager.tourManager.currentTrip.type);
        assertEquals("trudna", OptionsManager.tourManager.currentTrip.difficulty);
        assertEquals(1, OptionsManager.tourManager.currentTrip.tags.size());
        // OK ends with result code 1123 and finishes the form, which is what tells a saved form
        // apart from the cancel path's RESULT_FIRST_USER.
        assertEquals(1123, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void reopenedFormShowsTheTripsOwnTypeAndTags() {
        Robolectric.buildActivity(c_act_wycieczki_utworz.class).setup();
        // The scratch trip is edited after the create screen has set it up, so the form must read
        // its type and tags from it when it opens.
        OptionsManager.tourManager.scratchTrip.type = "rowerowa";
        OptionsManager.tourManager.scratchTrip.tags.add(OptionsManager.tourManager.tripTypes[0]);
        c_act_wycieczki_utworz_dodaj_opis form = Robolectric.buildActivity(c_act_wycieczki_utworz_dodaj_opis.class).setup().get();

        assertTrue(form.rb_rowerowa.isChecked());
        assertTrue(((CheckableTrip) form.al.get(0)).checked);
    }

    @Test
    public void formMissingNameOrTagsStaysOpen() {
        c_act_wycieczki_utworz_dodaj_opis form = open();
        form.nazwa.setText("A");
        form.opis.setText("Opis");
        ((Button) form.findViewById(R.id.Button_ok)).performClick();
        // A one-letter name is rejected first, before the tags are even checked.
        assertEquals(form.getString(R.string.wycieczki_utworz_wycieczke_poprawny_nazwa), ShadowToast.getTextOfLatestToast());

        form.nazwa.setText("Nazwa");
        ((Button) form.findViewById(R.id.Button_ok)).performClick();
        // With a valid name but no ticked tag, the tag message shows. The trip name is still
        // empty, so nothing was copied on either failed attempt.
        assertEquals(form.getString(R.string.wycieczki_utworz_wycieczke_poprawny_tagi), ShadowToast.getTextOfLatestToast());
        assertEquals("", OptionsManager.tourManager.currentTrip.name);
        assertTrue(!form.isFinishing());

        // cancel leaves with result 1 and the trip untouched
        ((Button) form.findViewById(R.id.Button_anuluj)).performClick();
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(form).getResultCode());
    }
}
