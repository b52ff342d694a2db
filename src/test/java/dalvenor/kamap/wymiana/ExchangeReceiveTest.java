package dalvenor.kamap.wymiana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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

/** Receiving a file by its exchange code. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeReceiveTest {

    @Before
    public void startApp() {
        // the state the intro screen leaves: one map, the stores, a stopped GPS
        LoadedApp.start(RuntimeEnvironment.getApplication());
        OptionsManager.tourManager = new TripManager();
    }
    private HttpServer server;
    private String reply;
    private String query;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/odbierz.php", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ExchangeDownloadTask receive(c_act_wymiana_pobierz screen, String serverReply) {
        reply = serverReply;
        screen.downloadCode = "ab12";
        screen.code = "http://127.0.0.1:" + server.getAddress().getPort() + "/odbierz.php" + screen.buildQuery();
        ExchangeDownloadTask task = new ExchangeDownloadTask(screen);
        task.onPreExecute();
        task.doInBackground("");
        task.onPostExecute(null);
        return task;
    }

    @Test
    public void receivedTrackIsOfferedForSaving() {
        c_act_wymiana_pobierz screen = Robolectric.buildActivity(c_act_wymiana_pobierz.class).setup().get();
        ExchangeDownloadTask task = receive(screen, "200;p_Rysy.gpx|<gpx><trk><name>Rysy</name></trk></gpx>");
        assertTrue(query.contains("ab12"));
        assertTrue(task.success);
        assertEquals(0, screen.sourceType);
        assertTrue(screen.useGpx);
        assertEquals("Rysy", screen.fileNameInput.getText().toString());
        assertEquals("<gpx><trk><name>Rysy</name></trk></gpx>", screen.pendingName);
        assertTrue(screen.busy);
        assertEquals(View.VISIBLE, screen.bottomLayout.getVisibility());
        assertEquals(screen.getString(R.string.odbieranie_guzik_zapisz), ((Button) screen.findViewById(R.id.button_pobierz)).getText().toString());
    }

    @Test
    public void wrongCodesAndBadRepliesAreReported() {
        c_act_wymiana_pobierz screen = Robolectric.buildActivity(c_act_wymiana_pobierz.class).setup().get();
        ExchangeDownloadTask task = receive(screen, "402|");
        assertFalse(task.success);
        assertEquals(2, task.errorCode);
        assertEquals(screen.getString(R.string.odbieranie_blad_pobierania_kod), ShadowToast.getTextOfLatestToast());

        // unknown type prefix, a name without an extension, and too little content
        assertEquals(1, receive(screen, "200;x_Rysy.gpx|<gpx>dosyc dlugi tekst</gpx>").errorCode);
        assertEquals(1, receive(screen, "200;p_Rysy|<gpx>dosyc dlugi tekst</gpx>").errorCode);
        assertEquals(1, receive(screen, "200;p_Rysy.gpx|<gpx/>").errorCode);
        assertEquals(screen.getString(R.string.odbieranie_blad_pobierania_ogolny), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.busy);

        // the code must have four characters before anything is asked
        screen.codeInput.setText("12 3");
        ((Button) screen.findViewById(R.id.button_pobierz)).performClick();
        assertEquals(screen.getString(R.string.odbieranie_popraw_kod), ShadowToast.getTextOfLatestToast());
    }
}
