/*
 * Both tests share openAndWaitForTheLoad. It writes the static OptionsManager state the intro
 * would leave, builds D3Activity and waits for its background load to end. With no view file the
 * load fails and the screen closes with a toast. With a file but back pressed first, the screen
 * closes before the view is built. Either way it finishes with result code 3333 and activityHolder
 * stays null.
 */
package dalvenor.kamap.d3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core2.MapAlias;
import app.core2.OptionsManager;
import app.gps.GpsTracker;
import dalvenor.kamap.R;

/** Opening the 3D view: a map whose height data is missing, and leaving while the data loads. */
@RunWith(RobolectricTestRunner.class)
public class D3ActivityTest {
    @Test
    public void viewWithoutHeightDataClosesWithAMessage() throws Exception {
        // Passing false writes no gory.kal, so the chosen map gory.kmp has no height data.
        D3Activity screen = openAndWaitForTheLoad(false);

        assertTrue(screen.isFinishing());
        assertNull(screen.activityHolder);
        assertEquals(3333, shadowOf(screen).getResultCode());
        assertEquals("nic", shadowOf(screen).getResultIntent().getStringExtra("funkcja"));
        assertEquals(screen.getString(R.string.d3_act_blad_ladowania), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backDuringTheLoadClosesWithoutBuildingTheView() throws Exception {
        D3Activity screen = openAndWaitForTheLoad(true);

        assertTrue(screen.isFinishing());
        assertNull(screen.activityHolder);
        assertEquals(3333, shadowOf(screen).getResultCode());
    }

    private D3Activity openAndWaitForTheLoad(boolean withHeightsAndBack) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the state the intro screen leaves: settings loaded, a map chosen, GPS in service mode
        OptionsManager.loading = false;
        OptionsManager.gpsPermission = false;
        OptionsManager.appContext = context;
        // The files dir serves as both the card root and the map folder, so gory.kal written there
        // lies next to gory.kmp.
        OptionsManager.sdCardDir = context.getFilesDir();
        MapAlias map = new MapAlias();
        map.directory = context.getFilesDir() + "/";
        map.mapFile = "gory.kmp";
        OptionsManager.currentMap = map;
        GpsTracker gps = new GpsTracker();
        gps.serviceMode = true;
        OptionsManager.navState = gps;
        if (withHeightsAndBack) {
            // a 2 x 2 view file as regenerate leaves it
            ByteBuffer buf = ByteBuffer.allocate(16 + 2 * 2 * 6).order(ByteOrder.LITTLE_ENDIAN);
            // The 16-byte header holds two ints of 2 and two floats of 1f. The 2 × 2 × 6 = 24
            // bytes after it stay zero, 40 bytes in all, little-endian.
            buf.putInt(2).putInt(2).putFloat(1f).putFloat(1f);
            try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "gory.kal"))) {
                out.write(buf.array());
            }
        }
        D3Activity screen = Robolectric.buildActivity(D3Activity.class).setup().get();
        if (withHeightsAndBack) {
            // Back goes to the loading dialog before the looper is advanced, so it comes before
            // the delayed load starts.
            screen.loadingDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }

        // loading starts 300 ms after the screen; it runs off the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The load runs on a real thread, so the loop sleeps for real and idles to run what that
        // thread posts back, for up to 100 × 50 ms = 5 s. It returns even if the screen never
        // finishes, and the asserts then fail.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        return screen;
    }
}
