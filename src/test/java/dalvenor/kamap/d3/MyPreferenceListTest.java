/*
 * Points the card root at a temporary folder and changes the wskpoz list on the 3D settings
 * screen. It checks the choice in D3Activity's static cfgValue3, then again after reading the
 * saved config back with loadConfig.
 */
package dalvenor.kamap.d3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.ListPreference;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core2.OptionsManager;

/** The 3D settings screen: a choice is kept in D3Activity and saved to Kamap/d3v2.cfg. */
@RunWith(RobolectricTestRunner.class)
public class MyPreferenceListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void chosenMarkerIsSavedAndReadBack() throws Exception {
        // The Kamap folder is created first so d3v2.cfg has a folder to be written into.
        new File(folder.getRoot(), "Kamap").mkdirs();
        OptionsManager.sdCardDir = folder.getRoot();
        D3Activity.cfgValue3 = "0";

        ActivityController<MyPreferenceList> controller = Robolectric.buildActivity(MyPreferenceList.class).setup();
        MyPreferenceList screen = controller.get();
        ListPreference marker = (ListPreference) screen.getPreferenceScreen().findPreference("wskpoz");
        marker.setValue("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", D3Activity.cfgValue3);
        controller.pause().stop();

        // Resetting to "0" before loadConfig proves the "1" comes from the file, not from the
        // earlier change.
        D3Activity.cfgValue3 = "0";
        D3Activity.loadConfig();
        assertEquals("1", D3Activity.cfgValue3);
        // cfgValue0 comes back as "5" although the test never set it, so the file holds more than
        // the one choice.
        assertEquals("5", D3Activity.cfgValue0);
    }
}
