/*
 * Drives a path exchange end to end under Robolectric. The app is started from its intro screen,
 * and a GPX file is uploaded through OkHttp to get an exchange code. The download screen then
 * fetches that code and saves the file. FreshStart is reset and a KamapServer is created over the
 * temporary folder before each test; both are ended afterwards.
 */
package app.exchange;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;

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

import app.core2.OptionsManager;
import dalvenor.kamap.FreshStart;
import dalvenor.kamap.R;
import dalvenor.kamap.c_act_intro;
import dalvenor.kamap.wymiana.c_act_wymiana_pobierz;
import dalvenor.kamap_pro.c_act_kamap;

import server.KamapServer;

/** A path received by its exchange code, after the app started from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedPathFolderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KamapServer server;

    @Before
    public void setUp() throws Exception {
        FreshStart.reset();
        server = new KamapServer(folder.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
        FreshStart.end();
    }

    // Saved into the paths folder, where the path screens list it.
    @Test
    public void receivedPathIsSavedAmongThePaths() throws Exception {
        c_act_intro intro = Robolectric.buildActivity(c_act_intro.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent the intro screen started, once its posted work ran on the idled main looper,
        // opens the main screen, so the app is set up as after a launcher start.
        Robolectric.buildActivity(c_act_kamap.class, shadowOf(intro).getNextStartedActivity()).setup();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Rysy.gpx", "Rysy.gpx", RequestBody.create("<gpx><trk><name>Rysy</name></trk></gpx>".getBytes(), MediaType.get("multipart/form-data")))
                .build();
        Request request = new Request.Builder().url("https://share.example/wymiana.php?Typ=p").post(body).build();
        // The answer reads 200; followed by the exchange code, and that prefix is cut off.
        String code = new OkHttpClient().newCall(request).execute().body().string().substring("200;".length());

        c_act_wymiana_pobierz screen = Robolectric.buildActivity(c_act_wymiana_pobierz.class).setup().get();
        screen.codeInput.setText(code);
        screen.findViewById(R.id.button_pobierz).performClick();
        // The looper is drained between the two presses, so whatever the first press posted has
        // run before the second.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.button_pobierz).performClick();

        String saved = new File(OptionsManager.sdCardDir, "Kamap/paths/Rysy.gpx").getPath();
        // findFiles lists the gpx files, and exactly the received file is expected there.
        assertArrayEquals(new String[]{saved}, OptionsManager.navState.route.findFiles("gpx"));
    }
}
