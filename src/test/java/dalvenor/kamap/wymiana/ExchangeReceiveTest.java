/*
 * Robolectric tests of c_act_wymiana_pobierz receiving a file by its exchange code. A KamapServer
 * in a temporary folder is built before each test and stopped after it. sent() uploads a file
 * through OkHttp as the sending screen does and returns the code from the reply. receive() sets
 * the code, builds the download URL, and runs an ExchangeDownloadTask's phases one after another
 * on the test thread. The tests check the fields a good reply leaves on the screen, and the error
 * codes and toasts for an unknown code, bad replies and a malformed code.
 */
package dalvenor.kamap.wymiana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.exchange.ExchangeDownloadTask;
import app.core2.OptionsManager;
import app.tasks2.TripManager;
import app.track.LoadedApp;
import dalvenor.kamap.R;

import server.KamapServer;

/** Receiving a file by its exchange code. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeReceiveTest {

    @Before
    public void startApp() {
        // the state the intro screen leaves: one map, the stores, a stopped GPS
        LoadedApp.start(RuntimeEnvironment.getApplication());
        OptionsManager.tourManager = new TripManager();
    }
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KamapServer server;

    @Before
    public void setUp() throws Exception {
        // The server keeps its state under the rule's folder, which JUnit creates before and
        // deletes after each test.
        server = new KamapServer(folder.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends a file to the exchange server as the sending screen does; returns its code. */
    private String sent(String type, String name, String content) throws Exception {
        // A multipart form with one part whose field name and file name are both the given name.
        // The type letter goes into the Typ query parameter.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(name, name, RequestBody.create(content.getBytes(StandardCharsets.UTF_8), MediaType.get("multipart/form-data")))
                .build();
        Request request = new Request.Builder().url("https://share.example/wymiana.php?Typ=" + type).post(body).build();
        // The reply body starts with "200;" and the rest is the code. substring drops those four
        // characters, so a shorter reply throws.
        return new OkHttpClient().newCall(request).execute().body().string().substring("200;".length());
    }

    private ExchangeDownloadTask receive(c_act_wymiana_pobierz screen, String code) {
        screen.downloadCode = code;
        // The query is built after downloadCode is set. The first test checks that the request
        // carries Kod= with that code.
        screen.code = "https://share.example/odbierz.php" + screen.buildQuery();
        ExchangeDownloadTask task = new ExchangeDownloadTask(screen);
        // The three phases are called directly and in order, so no background thread or looper is
        // involved. onPostExecute gets null as its result.
        task.onPreExecute();
        task.doInBackground("");
        task.onPostExecute(null);
        return task;
    }

    @Test
    public void receivedTrackIsOfferedForSaving() throws Exception {
        c_act_wymiana_pobierz screen = Robolectric.buildActivity(c_act_wymiana_pobierz.class).setup().get();
        String code = sent("p", "Rysy.gpx", "<gpx><trk><name>Rysy</name></trk></gpx>");
        ExchangeDownloadTask task = receive(screen, code);
        // Index 1 is the second request the server saw; index 0 is the upload made by sent().
        assertTrue(server.requests.get(1).contains("Kod=" + code));
        assertTrue(task.success);
        // A "p" upload named Rysy.gpx ends as source type 0 with useGpx set. The name box gets the
        // track's name, and pendingName holds the whole received text.
        assertEquals(0, screen.sourceType);
        assertTrue(screen.useGpx);
        assertEquals("Rysy", screen.fileNameInput.getText().toString());
        assertEquals("<gpx><trk><name>Rysy</name></trk></gpx>", screen.pendingName);
        assertTrue(screen.busy);
        assertEquals(View.VISIBLE, screen.bottomLayout.getVisibility());
        assertEquals(screen.getString(R.string.odbieranie_guzik_zapisz), ((Button) screen.findViewById(R.id.button_pobierz)).getText().toString());
    }

    @Test
    public void wrongCodesAndBadRepliesAreReported() throws Exception {
        c_act_wymiana_pobierz screen = Robolectric.buildActivity(c_act_wymiana_pobierz.class).setup().get();
        // a code the server never gave
        ExchangeDownloadTask task = receive(screen, "ab12");
        assertFalse(task.success);
        // errorCode 2 marks a code the server does not know. The bad replies below give 1 instead.
        assertEquals(2, task.errorCode);
        assertEquals(screen.getString(R.string.odbieranie_blad_pobierania_kod), ShadowToast.getTextOfLatestToast());

        // unknown type prefix, a name without an extension, and too little content
        assertEquals(1, receive(screen, sent("x", "Rysy.gpx", "<gpx>dosyc dlugi tekst</gpx>")).errorCode);
        assertEquals(1, receive(screen, sent("p", "Rysy", "<gpx>dosyc dlugi tekst</gpx>")).errorCode);
        assertEquals(1, receive(screen, sent("p", "Rysy.gpx", "<gpx/>")).errorCode);
        assertEquals(screen.getString(R.string.odbieranie_blad_pobierania_ogolny), ShadowToast.getTextOfLatestToast());
        // After the failures, busy is cleared again.
        assertFalse(screen.busy);

        // the code must have four characters before anything is asked
        screen.codeInput.setText("12 3");
        ((Button) screen.findViewById(R.id.button_pobierz)).performClick();
        // "12 3" is refused with the correction toast when the button is clicked.
        assertEquals(screen.getString(R.string.odbieranie_popraw_kod), ShadowToast.getTextOfLatestToast());
    }
}
