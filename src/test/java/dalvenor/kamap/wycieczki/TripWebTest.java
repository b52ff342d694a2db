/*
 * Checks the trips web screen: how the menu opens it, how page HTML reaches the app through
 * HtmlBridge, and what the parsed fields change in the static TripManager. Login fields found in a
 * page set the draft's login data and store it in the "preferencje" shared preferences, which the
 * create screen then shows. A zip file offer with a size opens a terms dialog, and its accept
 * button starts the download service and the progress screen. Pages without these fields, and
 * offers that are not a zip or have no size, change nothing.
 */
package dalvenor.kamap.wycieczki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core2.OptionsManager;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import app.tasks2.HtmlBridge;
import dalvenor.kamap.R;
import dalvenor.kamap.menu.c_act_menuWycieczki;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_act_wycieczki_stan_pobierania;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_pobierz_serwis;

/** The trips web page: logging in through the page, and taking a trip offered by it. */
@RunWith(RobolectricTestRunner.class)
public class TripWebTest {

    @Before
    public void setUp() {
        // the state the intro screen leaves: one map, the stores, a stopped GPS
        LoadedApp.start(RuntimeEnvironment.getApplication());
        OptionsManager.tourManager = new TripManager();
        // OptionsManager.prefs is pointed at the same "preferencje" file that the login test later
        // reads directly.
        OptionsManager.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferencje", 0);
    }

    private c_act_wycieczki_web open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c_act_wycieczki_web.class);
        intent.putExtra("funkcja", 1);
        return Robolectric.buildActivity(c_act_wycieczki_web.class, intent).setup().get();
    }

    private static void page(c_act_wycieczki_web web, String html) {
        // showHTML is called the way the page's script would call it. The looper is drained
        // afterwards, so any posted work has run before the caller asserts.
        new HtmlBridge(web).showHTML(html);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchPageWhenLoadedIsHandedToTheHtmlViewerBridge() {
        c_act_menuWycieczki menu = Robolectric.buildActivity(c_act_menuWycieczki.class).setup().get();
        ((RecyclerView) menu.findViewById(R.id.socialImageMenu)).getChildAt(0).performClick();
        Intent started = shadowOf(menu).getNextStartedActivityForResult().intent;
        c_act_wycieczki_web web = Robolectric.buildActivity(c_act_wycieczki_web.class, started).setup().get();

        // Finishing the page load must leave the HtmlViewer bridge registered and load a
        // javascript: URL that passes the page back to showHTML.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "https://trips.invalid/szukaj");

        assertTrue(shadowOf(web.webView).getJavascriptInterface("HtmlViewer") instanceof HtmlBridge);
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().startsWith("javascript:window.HtmlViewer.showHTML("));
    }

    @Test
    public void recentTripsEntryOpensTheRecentTripsPage() {
        c_act_menuWycieczki menu = Robolectric.buildActivity(c_act_menuWycieczki.class).setup().get();
        ((RecyclerView) menu.findViewById(R.id.socialImageMenu)).getChildAt(4).performClick();
        Intent started = shadowOf(menu).getNextStartedActivityForResult().intent;
        // Row 4 of the menu must start the web screen with funkcja equal to modeFive.
        assertEquals(OptionsManager.tourManager.modeFive, started.getIntExtra("funkcja", 0));
    }

    @Test
    public void loginPageLogsTheUserIn() {
        c_act_wycieczki_web web = open();
        OptionsManager.tourManager.draft.loggedIn = false;
        // The four fields are found by their ids, and the login value may come from a hidden
        // input.
        page(web, "<input type=\"hidden\" id=\"Wycieczki_login\" value=\"ala\">"
                + "<input id=\"Wycieczki_imie\" value=\"Ala\"><input id=\"Wycieczki_nazwisko\" value=\"Kot\">"
                + "<input id=\"Wycieczki_skrut\" value=\"AK12\">");
        assertTrue(OptionsManager.tourManager.draft.loggedIn);
        assertEquals("ala", OptionsManager.tourManager.draft.login);
        assertEquals("AK12", OptionsManager.tourManager.draft.abbreviation);
        // kept like the other settings
        assertEquals("ala", RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferencje", 0).getString("Wycieczki_login", ""));

        // the create screen shows who is logged in
        c_act_wycieczki_utworz create = Robolectric.buildActivity(c_act_wycieczki_utworz.class).setup().get();
        // userView prefixes the login with "Login: ", and userNameView joins the first and last
        // name with a space: "Ala" and "Kot" give "Ala Kot".
        assertEquals("Login: ala", create.userView.getText().toString());
        assertEquals("Ala Kot", create.userNameView.getText().toString());
    }

    @Test
    public void offeredTripStartsItsDownloadAfterTheTerms() {
        c_act_wycieczki_web web = open();
        // Both flags are cleared before the offer, so the tracked download service state starts as
        // not running and not active.
        OptionsManager.tourManager.serviceRunning = false;
        OptionsManager.tourManager.serviceActive = false;
        page(web, "<input id=\"Wycieczki_plik\" value=\"https://trips.invalid/t/zielona.zip\">"
                + "<input id=\"Wycieczki_rozmiar\" value=\"2048\">");
        Dialog terms = ShadowDialog.getLatestDialog();
        // The offer shows the terms dialog first, and the asserts below check the state after
        // button_right is clicked.
        assertNotNull(terms);
        ((Button) terms.findViewById(R.id.button_right)).performClick();

        assertEquals("https://trips.invalid/t/zielona.zip", OptionsManager.tourManager.extraInfo);
        // extraTag is the file name without ".zip", so "zielona.zip" gives "zielona", and
        // startTime takes the size field, 2048.
        assertEquals("zielona", OptionsManager.tourManager.extraTag);
        assertEquals(2048L, OptionsManager.tourManager.startTime);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(c_wycieczki_pobierz_serwis.class.getName(), service.getComponent().getClassName());
        // Accepting the terms starts both the download service and the progress screen for a
        // result.
        assertEquals(c_act_wycieczki_stan_pobierania.class.getName(),
                shadowOf(web).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pagesWithoutDataOrWithBadOffersChangeNothing() {
        c_act_wycieczki_web web = open();
        OptionsManager.tourManager.draft.loggedIn = false;
        page(web, "<html><body>Witaj</body></html>");
        page(web, "<input id=\"Wycieczki_login\" value=\"\">");
        // A page without the fields and a page with an empty login both leave the user logged out.
        assertFalse(OptionsManager.tourManager.draft.loggedIn);
        // not a zip: no download starts
        web.startDownload(100, "https://trips.invalid/t/zielona.gpx");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // no size: nothing either
        web.startDownload(0, "https://trips.invalid/t/zielona.zip");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
