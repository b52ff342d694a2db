/*
 * Runs the trip send service against a TripManager whose service names no address, then checks
 * that the upload ends as a failure both in the shared state and on the create screen. The
 * service's upload is called directly. The error dialog is looked for only after the service is
 * destroyed and the main looper drained.
 */
package dalvenor.kamap.wycieczki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core2.OptionsManager;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import dalvenor.kamap.R;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_wyslij_serwis;

/** Sending a trip: the trips service names no address, so the send must end as a reported failure. */
@RunWith(RobolectricTestRunner.class)
public class TripSendTest {

    @Before
    public void setUp() {
        // the state the intro screen leaves: one map, the stores, a stopped GPS
        LoadedApp.start(RuntimeEnvironment.getApplication());
        OptionsManager.tourManager = new TripManager();
    }

    @Test
    public void sendingWithoutTheServiceEndsWithAnErrorDialog() {
        // The create screen is set up first. It prepares currentTrip and later shows the result
        // dialog.
        c_act_wycieczki_utworz create = Robolectric.buildActivity(c_act_wycieczki_utworz.class).setup().get();
        OptionsManager.tourManager.currentTrip.name = "Wycieczka";
        OptionsManager.tourManager.currentTrip.description = "Opis";
        // serviceActive is set before the service is created.
        OptionsManager.tourManager.serviceActive = true;

        ServiceController<c_wycieczki_wyslij_serwis> controller = Robolectric.buildService(c_wycieczki_wyslij_serwis.class).create();
        controller.get().upload();

        // progress 1 together with a "Wysyłanie danych przerwane" status marks the failure, and
        // serviceStopped shows the send has ended.
        assertEquals(1, OptionsManager.tourManager.progress);
        assertTrue(OptionsManager.tourManager.serviceStopped);
        assertTrue(OptionsManager.tourManager.statusMessage.startsWith("Wysyłanie danych przerwane"));

        // The service is destroyed and the looper idled before the create screen's result dialog
        // is looked for.
        controller.destroy();
        ShadowLooper.idleMainLooper();
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(create.getString(R.string.wycieczki_utworz_wysylania_blad),
                ((TextView) result.findViewById(R.id.TextView_temat)).getText().toString());
        // The create screen's text stays empty after the failure.
        assertEquals("", create.text);
    }

    @Test
    public void theSendNotificationHasAnImmutableTapIntent() {
        c_wycieczki_wyslij_serwis service = Robolectric.buildService(c_wycieczki_wyslij_serwis.class).create().get();
        // The notification shown on create must carry an immutable tap intent.
        Notification shown = shadowOf(service.notificationManager).getNotification(764874);
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
    }
}
