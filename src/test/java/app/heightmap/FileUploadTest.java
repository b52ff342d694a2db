/*
 * Runs the upload job of the exchange send screen directly on the test thread, then checks the
 * job's success flag and its result. sendTo writes a small GPX file and builds the activity. It
 * sets the activity's filePath to that file and its fileName to the target URL, then calls
 * doInBackground. send first sets reply, which the local server returns for every request to its
 * context. Each test gets a fresh exchange server in a temporary folder and a local server on a
 * free port, and both are stopped after the test.
 */
package app.heightmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.KamapServer;

/** Sending a file to the exchange server: a multipart POST whose reply carries the file's code. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KamapServer exchangeServer;
    private HttpServer server;
    /**
     * Read by the handler when a request arrives, so it must be set before the job runs.
     */
    private String reply;

    @Before
    public void setUp() throws Exception {
        exchangeServer = new KamapServer(folder.newFolder());
        // replies the exchange server never gives come from a server of the test's own
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wymiana.php", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The status comes from the reply's prefix: "500;abc" gives 500, and "200;ab" gives
            // 200.
            exchange.sendResponseHeaders(reply.startsWith("500") ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        exchangeServer.stop();
    }

    private AsyncJob send(String serverReply) throws Exception {
        reply = serverReply;
        // The port is read after start because binding to port 0 picks any free one.
        return sendTo("http://127.0.0.1:" + server.getAddress().getPort() + "/wymiana.php?Typ=r");
    }

    private AsyncJob sendTo(String url) throws Exception {
        File trip = folder.newFile();
        Files.write(trip.toPath(), "<gpx>trasa</gpx>".getBytes(StandardCharsets.UTF_8));
        c_act_wymiana_wyslij screen = Robolectric.buildActivity(c_act_wymiana_wyslij.class).get();
        screen.filePath = trip.getPath();
        screen.fileName = url;
        AsyncJob job = new AsyncJob(screen);
        job.doInBackground(new Object[]{""});
        return job;
    }

    @Test
    public void sentFileGetsItsCode() throws Exception {
        AsyncJob job = sendTo("https://share.example/wymiana.php?Typ=r");
        assertTrue(exchangeServer.requests.get(0).startsWith("POST "));
        assertTrue(job.success);
        // The result is the code, four characters long here.
        assertEquals(4, ((String) job.result).length());
        // the server hands the file back by that code
        Request back = new Request.Builder().url("https://share.example/odbierz.php?Kod=" + job.result).build();
        // Fetching by that code shows the server kept the uploaded text.
        assertTrue(new OkHttpClient().newCall(back).execute().body().string().contains("<gpx>trasa</gpx>"));
    }

    @Test
    public void repliesWithoutAUsableCodeFail() throws Exception {
        // A two-character code, a reply with no separator and a 500 status each leave success
        // false.
        assertFalse(send("200;ab").success);
        assertFalse(send("200").success);
        assertFalse(send("500;abc").success);
    }
}
