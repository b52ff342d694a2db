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

/** Sending a file to the exchange server: a multipart POST whose reply carries the file's code. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String reply;
    private String received;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wymiana.php", exchange -> {
            received = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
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
    }

    private AsyncJob send(String serverReply) throws Exception {
        reply = serverReply;
        File trip = folder.newFile();
        Files.write(trip.toPath(), "<gpx>trasa</gpx>".getBytes(StandardCharsets.UTF_8));
        c_act_wymiana_wyslij screen = Robolectric.buildActivity(c_act_wymiana_wyslij.class).get();
        screen.filePath = trip.getPath();
        screen.fileName = "http://127.0.0.1:" + server.getAddress().getPort() + "/wymiana.php?Typ=r";
        AsyncJob job = new AsyncJob(screen);
        job.doInBackground(new Object[]{""});
        return job;
    }

    @Test
    public void sentFileGetsItsCode() throws Exception {
        AsyncJob job = send("200;x7k2");
        assertTrue(received.startsWith("POST "));
        assertTrue(received.contains("<gpx>trasa</gpx>"));
        assertTrue(job.success);
        assertEquals("x7k2", job.result);
    }

    @Test
    public void repliesWithoutAUsableCodeFail() throws Exception {
        assertFalse(send("200;ab").success);
        assertFalse(send("200").success);
        assertFalse(send("500;abc").success);
    }
}
