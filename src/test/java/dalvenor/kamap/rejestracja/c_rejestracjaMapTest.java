/*
 * Robolectric tests of the map registration screen c_rejestracjaMap. On start the screen checks
 * whether the current map was bought, and its register button sends the form for activation. The
 * tests preset its static registeredMapId and serialNumber, wait through LoadedApp.waitFor for
 * background work to end, and read the outcome from the screen's fields, its latest dialog or the
 * next started activity. Only purchaseCheckIsAnsweredNotPurchased starts a KamapServer; the other
 * tests run without starting one.
 */
package dalvenor.kamap.rejestracja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core2.OptionsManager;
import app.track.LoadedApp;
import dalvenor.kamap.R;
import dalvenor.kamap_pro.rejestraca.c_rejestracja_aplikacji;
import server.KamapServer;

@RunWith(RobolectricTestRunner.class)
public class c_rejestracjaMapTest {

    // Map registration: the purchase lookup and the activation both ask the licence server; when
    // it gives no answer, no serial is kept, the map is offered for sale and no key is written.
    @Test
    public void unansweredLicenceServerLeavesTheMapUnregistered() {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        // The statics are set before the activity is built, so the screen starts from a map that
        // looks registered with serial "OLD". The asserts below show that the unanswered check
        // clears both.
        c_rejestracjaMap.registeredMapId = OptionsManager.currentMap.key;
        c_rejestracjaMap.serialNumber = "OLD";
        final c_rejestracjaMap screen = Robolectric.buildActivity(c_rejestracjaMap.class).setup().get();
        final String checking = screen.getString(R.string.rejestracja_sprawdzanie);
        // The text moves off the checking string only when the availability check has ended, so
        // this wait puts the asserts after it.
        LoadedApp.waitFor(() -> !screen.availabilityText.getText().toString().equals(checking));
        assertEquals("", c_rejestracjaMap.registeredMapId);
        assertEquals("", c_rejestracjaMap.serialNumber);
        assertEquals(View.VISIBLE, screen.buyButton.getVisibility());

        ((EditText) screen.findViewById(R.id.EditText_imie)).setText("Jan");
        ((EditText) screen.findViewById(R.id.EditText_nazwisko)).setText("Nowak");
        ((EditText) screen.findViewById(R.id.EditText_email)).setText("jan@example.com");
        ((EditText) screen.findViewById(R.id.EditText_numer_seryjny)).setText("AB12");
        // All four fields are filled, so the click gets past the empty-field check exercised in
        // registrationNeedsEveryField and reaches the activation request.
        screen.findViewById(R.id.button_zarejestruj).performClick();
        // The null check keeps the wait going until the click has created the progress dialog;
        // only the dialog's dismissal ends the wait.
        LoadedApp.waitFor(() -> screen.progressDialog != null && !screen.progressDialog.isShowing());
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.text_problemy_komunikacyjne),
                ((TextView) message.findViewById(R.id.TextView_wiadomosc)).getText().toString());
        assertNull(screen.activationKey);
    }

    // The purchase check reaches the stand-in server, which answers: not purchased.
    @Test
    public void purchaseCheckIsAnsweredNotPurchased() throws Exception {
        // The server is started before the screen is built, so the purchase check made during
        // setup has something to answer it.
        KamapServer server = new KamapServer(RuntimeEnvironment.getApplication().getFilesDir());
        try {
            LoadedApp.start(RuntimeEnvironment.getApplication());
            final c_rejestracjaMap screen = Robolectric.buildActivity(c_rejestracjaMap.class).setup().get();
            // The wait is on the task status itself rather than on the text, so responseStatus is
            // read only after the task is FINISHED.
            LoadedApp.waitFor(() -> screen.mapAvailabilityTask.getStatus() == AsyncTask.Status.FINISHED);
            // A responseStatus of 1 goes with the not-purchased text asserted next.
            assertEquals(1, screen.responseStatus);
            assertEquals(screen.getString(R.string.rejestracja_mapa_niezakupiona), screen.availabilityText.getText().toString());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running into
            // later tests.
            server.stop();
        }
    }

    // The map registration screen's button opens app registration.
    @Test
    public void appRegistrationButtonOpensAppRegistration() {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        c_rejestracjaMap screen = Robolectric.buildActivity(c_rejestracjaMap.class).setup().get();
        screen.findViewById(R.id.button_rejestracja_aplikacji).performClick();
        // Robolectric records the started activity instead of launching it, and the test compares
        // only its class name.
        assertEquals(c_rejestracja_aplikacji.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationNeedsEveryField() {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        c_rejestracjaMap screen = Robolectric.buildActivity(c_rejestracjaMap.class).setup().get();
        ((EditText) screen.findViewById(R.id.EditText_imie)).setText("Jan");
        // Only the first name is filled, so the click must stop before any request is sent.
        screen.findViewById(R.id.button_zarejestruj).performClick();
        // No progress dialog was created, so no activation was started.
        assertNull(screen.progressDialog);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.rejestracja_wypelnij_pola),
                ((TextView) message.findViewById(R.id.TextView_wiadomosc)).getText().toString());
    }
}
