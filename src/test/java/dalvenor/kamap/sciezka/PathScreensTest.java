/*
 * Robolectric tests of the recorded-path screens: save, open, delete and the trip computer. Each
 * test fills OptionsManager.navState.route or a Track with points through LoadedApp.fill, drives a
 * screen by clicks, and checks the GPX files under Kamap/paths or the route that is loaded back.
 * setUp starts LoadedApp before any screen is built, and tearDown stops it, so each test runs
 * between one start and one stop.
 */
package dalvenor.kamap.sciezka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core2.OptionsManager;
import app.track.LoadedApp;
import app.track.Track;

import dalvenor.kamap.R;

@RunWith(RobolectricTestRunner.class)
public class PathScreensTest {
    private Context context;
    private File paths;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        LoadedApp.start(context);
        paths = new File(context.getFilesDir(), "Kamap/paths");
    }

    @After
    public void tearDown() {
        LoadedApp.stop();
    }

    /**
     * Builds the save screen, types the name and presses save. The callers check the outcome,
     * which can be a file, a dialog or a toast.
     */
    private void savePathAs(String name) {
        c_act_sciezka_zapisz screen = Robolectric.buildActivity(c_act_sciezka_zapisz.class).setup().get();
        ((EditText) screen.findViewById(R.id.entry)).setText(name);
        screen.findViewById(R.id.zapisz_sciezka).performClick();
    }

    @Test
    public void savingTheRecordedPathWritesAGpxFile() throws Exception {
        // Three points go in, so the GPX written below must hold three track points.
        LoadedApp.fill(OptionsManager.navState.route, 50.00, 18.0, 50.01, 18.0, 50.02, 18.0);

        savePathAs("spacer");

        File file = new File(paths, "spacer.gpx");
        // then the dialog "continue or new path" comes up
        LoadedApp.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.findViewById(R.id.button_right) != null;
        });
        // The file is read only after the dialog is up, because the dialog follows the save.
        String gpx = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // Splitting on "<trkpt" gives one more piece than there are matches: three points give
        // four pieces, hence the minus 1.
        assertEquals(3, gpx.split("<trkpt").length - 1);
    }

    @Test
    public void aPathNameWithASpaceIsRefused() {
        LoadedApp.fill(OptionsManager.navState.route, 50.00, 18.0, 50.01, 18.0);

        savePathAs("moja trasa");

        // A space in the name is refused with a toast, and no file is written, not even under the
        // name as typed.
        assertEquals(context.getString(R.string.sciezka_nieprawidlowa_nazwa_pliku), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(paths, "moja trasa.gpx").exists());
    }

    @Test
    public void openingASavedPathLoadsItsPoints() {
        // With "paths/", the export lands in Kamap/paths, the folder the open screen lists;
        // exportGpx("rano") must succeed before the screen is built.
        Track saved = new Track(context, "paths/", "zapis");
        LoadedApp.fill(saved, 50.00, 18.0, 50.01, 18.0, 50.02, 18.0);
        assertTrue(saved.exportGpx("rano"));

        c_act_sciezka_otworz screen = Robolectric.buildActivity(c_act_sciezka_otworz.class).setup().get();
        Spinner files = screen.findViewById(R.id.spinner);
        // The selection listener is called directly with position 0, so the screen takes the first
        // listed file without a real selection.
        files.getOnItemSelectedListener().onItemSelected(files, null, 0, 0);
        screen.findViewById(R.id.otworz).performClick();

        // The screen finishes once the file is loaded, and only then is the route read.
        LoadedApp.waitFor(screen::isFinishing);
        // The three exported points now make up the recorded route.
        assertEquals(3, OptionsManager.navState.route.points.size());
    }

    @Test
    public void deletingAPathAsksFirstThenRemovesTheFile() {
        Track saved = new Track(context, "paths/", "zapis");
        LoadedApp.fill(saved, 50.00, 18.0, 50.01, 18.0);
        assertTrue(saved.exportGpx("stara"));
        File file = new File(paths, "stara.gpx");

        c_act_sciezka_skasuj screen = Robolectric.buildActivity(c_act_sciezka_skasuj.class).setup().get();
        Spinner files = screen.findViewById(R.id.spinner);
        files.getOnItemSelectedListener().onItemSelected(files, null, 0, 0);
        screen.findViewById(R.id.otworz).performClick();

        // After the first click the file is still there, because deletion waits for the
        // confirmation dialog.
        assertTrue(file.exists());
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirmation posts, so the file is gone by the
        // time it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
    }
    @Test
    public void tripComputerShowsTheLengthOfTheRecordedPath() {
        LoadedApp.fill(OptionsManager.navState.route, 50.00, 18.0, 50.01, 18.0, 50.02, 18.0);

        c_act_sciezka_komputer screen = Robolectric.buildActivity(c_act_sciezka_komputer.class).setup().get();

        // From 50.00 to 50.02 along 18.0 is two 0.01° steps north, expected as 2.226, twice the
        // 1.113 the route computer test expects for one step. The expected text is built with
        // "%.3f" in the default locale rather than written out.
        assertEquals(String.format("%.3f", 2.226), ((TextView) screen.findViewById(R.id.text_dl_sciezki)).getText().toString());
    }
}
