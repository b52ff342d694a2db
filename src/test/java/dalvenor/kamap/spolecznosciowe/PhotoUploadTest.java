/*
 * Tests of PhotoUploadService against a local HttpServer that records each request's body and
 * query string and answers with the status held in answer. uploadOf packs ConnectionParams, a
 * RouteTracker and one FileParams into an Intent. Each test calls onHandleIntent directly, then
 * checks the success count l_udanych, the recorded requests, the foreground notification or the
 * effect of the stop flag. LoadedApp is started in setUp before any service is built.
 */
package dalvenor.kamap.spolecznosciowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Parcelable;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import multipart.ConnectionParams;
import net.syvevex.FilePart;
import net.syvevex.StringPart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.track.LoadedApp;

/** Uploading photos: the service posts each photo as a multipart form with its fields, and retries a refused post. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    private HttpServer server;
    /**
     * Filled on the server's handler thread and read by the test thread; queries is filled under
     * the same lock on bodies.
     */
    private final List<String> bodies = new ArrayList<>();
    private final List<String> queries = new ArrayList<>();
    /**
     * The status the handler sends back; a test sets it before the upload to make every post fail.
     */
    private int answer = 200;

    @Before
    public void setUp() throws Exception {
        LoadedApp.start(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // Intent is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2.4/me/photos", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is read before the reply, so the multipart text can be checked
                // after the upload.
                in.transferTo(body);
            }
            synchronized (bodies) {
                bodies.add(body.toString("UTF-8"));
                queries.add(exchange.getRequestURI().getQuery());
            }
            byte[] reply = "{\"id\":\"1\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(answer, reply.length);
            exchange.getResponseBody().write(reply);
            // Closing the exchange ends the response, so the client is not left waiting.
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stopped with no delay, so the port is released after each test.
        server.stop(0);
    }

    private Intent uploadOf(Photo photo) {
        ConnectionParams connection = new ConnectionParams();
        // host and path together address the handler registered in setUp.
        connection.host = "http://127.0.0.1:" + server.getAddress().getPort();
        connection.path = "/v2.4/me/photos";
        connection.token = "TOKEN";
        RouteTracker run = new RouteTracker();
        run.notificationId = 459238;
        run.portalName = "Facebook";
        FileParams params = new FileParams();
        // The second argument becomes the form field name "source", as the expected body shows.
        params.file = new FilePart(photo, "source");
        // The value comes first and the field name second: "Na szlaku" is sent under "caption".
        params.fields = new StringPart[]{new StringPart("Na szlaku", "caption")};
        return new Intent().putExtra("ConnectionParams", connection).putExtra("ServiceParams", run)
                .putExtra("FileParams", new Parcelable[]{params});
    }

    private Photo photoFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "szczyt.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("JPEGDATA".getBytes("UTF-8"));
        }
        // The directory and the file name are passed separately; the body check expects only
        // "szczyt.jpg" as the filename.
        return new Photo(file.getParent(), "szczyt.jpg");
    }

    @Test
    public void eachPhotoIsPostedAsAMultipartFormWithTheTokenAndItsFields() throws Exception {
        PhotoUploadService service = Robolectric.buildService(PhotoUploadService.class).create().get();

        service.onHandleIntent(uploadOf(photoFile()));

        assertEquals(1, service.l_udanych);
        assertEquals(1, bodies.size());
        // The token travels in the query string as access_token, not in the body.
        assertEquals("access_token=TOKEN", queries.get(0));
        String body = bodies.get(0);
        // Each part has a blank CRLF line between its headers and its content and ends with CRLF;
        // the file part carries the file name and the raw bytes.
        assertTrue(body.contains("Content-Disposition: form-data; name=\"source\"; filename=\"szczyt.jpg\"\r\n\r\nJPEGDATA\r\n"));
        assertTrue(body.contains("Content-Disposition: form-data; name=\"caption\"\r\n\r\nNa szlaku\r\n"));
    }

    @Test
    public void aRefusedPostIsTriedTenTimesAndNotCounted() throws Exception {
        // Every post now gets 500.
        answer = 500;
        PhotoUploadService service = Robolectric.buildService(PhotoUploadService.class).create().get();

        service.onHandleIntent(uploadOf(photoFile()));

        assertEquals(0, service.l_udanych);
        // For one photo, ten requests reach the server, and none counts as a success.
        assertEquals(10, bodies.size());
    }

    @Test
    public void theForegroundNotificationHasAChannelAndAnImmutableTapIntent() throws Exception {
        PhotoUploadService service = Robolectric.buildService(PhotoUploadService.class).create().get();

        service.onHandleIntent(uploadOf(photoFile()));

        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The notification's channel id must name a channel registered with the
        // NotificationManager, and its contentIntent must be immutable.
        assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel(String.valueOf(shown.getChannelId())));
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
    }

    @Test
    public void afterAStopRequestNoFurtherPhotoIsPosted() throws Exception {
        PhotoUploadService service = Robolectric.buildService(PhotoUploadService.class).create().get();
        // Set before the intent is handled, so the service posts nothing at all.
        service.stop = true;

        service.onHandleIntent(uploadOf(photoFile()));

        assertEquals(0, bodies.size());
    }
}
