/*
 * Builds the save-route screen over the LoadedApp state with a two-point route. Each save replaces
 * the view model's sorter using RouteInfo.copy and calls c() on a new RouteExportContinuation,
 * without any button click. The outcome is read from the three holders passed to it (exported,
 * done and invalid) and from the files under sdCardDir. The route points are added before the
 * activity is built. They carry 200 and 230 in the same argument position, and the tests expect a
 * climb of 30.0 from them.
 */
package app.route.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.core2.OptionsManager;
import app.dropdown.FileTypeSelectAction;
import app.model.AgeCategory;
import app.model.Difficulty;
import app.model.FileType;
import app.route.RouteInfo;
import app.runtime.Params;
import app.runtime.Policy;
import app.track.LoadedApp;
import app.track.Track;
import app.track.TrackPoint;
import app.viewmodel.RoutesViewModel;
import dalvenor.kamap.routes.activity.SaveRouteActivity;

/** Saving the planned route from the save-route screen: the Save button's action writes GPX or KML. */
@RunWith(RobolectricTestRunner.class)
public class SaveRouteTest {
    private RoutesViewModel viewModel;
    private W.Y_2 exported, done, invalid;

    @Before
    public void openScreen() {
        Context context = RuntimeEnvironment.getApplication();
        LoadedApp.start(context);
        OptionsManager.navState.activeRoute.points.add(new TrackPoint(50.0, 20.0, 0, 0, true, 200, 0));
        OptionsManager.navState.activeRoute.points.add(new TrackPoint(50.001, 20.0, 0, 0, true, 230, 60));
        SaveRouteActivity activity = Robolectric.buildActivity(SaveRouteActivity.class).setup().get();
        // The model is taken from the built activity, so save() works on the instance the screen
        // holds.
        viewModel = (RoutesViewModel) activity.viewModel.getValue();
        exported = Params.stateOf(false, Policy.STRUCTURAL);
        done = Params.stateOf(false, Policy.STRUCTURAL);
        invalid = Params.stateOf(false, Policy.STRUCTURAL);
    }

    private void save(String fileName) {
        save(fileName, "Szlak");
    }

    private void save(String fileName, String name) {
        // Each call replaces the whole sorter, so the file name and route name are set anew while
        // the other arguments stay fixed.
        viewModel.sorter = RouteInfo.copy(viewModel.sorter, AgeCategory.LESS_12, Difficulty.MEDIUM, null, true, false, false, false, false,
                fileName, name, "Opis", 4);
        new RouteExportContinuation(viewModel, exported, done, invalid, 4).c();
    }

    @Test
    public void savesGpxWithNameAndClimb() throws Exception {
        save("trail_1");
        // A plain name gets the .gpx extension in the road folder under sdCardDir.
        File file = new File(OptionsManager.sdCardDir, "Kamap/road/trail_1.gpx");
        assertTrue((Boolean) exported.getValue());
        assertTrue((Boolean) done.getValue());
        String gpx = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(gpx.contains("<name>Szlak</name>"));
        // 230 minus 200 gives the climb of 30.0 stored on the active route's info.
        assertEquals(30.0, OptionsManager.navState.activeRoute.info.elevationGainUp, 0.001);
    }

    @Test
    public void gpxKeepsTheClimbInItsExtensions() throws Exception {
        save("trail_3");
        String gpx = new String(Files.readAllBytes(new File(OptionsManager.sdCardDir, "Kamap/road/trail_3.gpx").toPath()), "UTF-8");
        assertTrue(gpx, gpx.contains("<elevationGainUp>30.0</elevationGainUp>"));
    }

    @Test
    public void savesKmlAfterTheFileTypeIsPicked() {
        // One lambda serves as both callbacks; the test only needs the file type to change.
        P7.c_2 ignore = value -> C7.p_2.a;
        new FileTypeSelectAction(ignore, FileType.KML, ignore, viewModel, 0).c();
        save("trail_2");
        assertTrue(new File(OptionsManager.sdCardDir, "Kamap/road/trail_2.kml").exists());
        assertFalse(new File(OptionsManager.sdCardDir, "Kamap/road/trail_2.gpx").exists());
    }

    @Test
    public void rejectsNamesOutsideLettersDigitsUnderscoreAndHyphen() {
        // A space, a dot and an empty name must each set invalid. It is reset first so that one
        // earlier rejection cannot pass for the next.
        for (String name : new String[]{"my route", "a.b", ""}) {
            invalid.setValue(false);
            save(name);
            assertTrue(name, (Boolean) invalid.getValue());
        }
        // None of the rejected names completes the save.
        assertFalse((Boolean) done.getValue());
    }

    @Test
    public void routeOfAnotherMapGoesBesideThatMapsKamapFolder() {
        File mapFolder = new File(OptionsManager.sdCardDir, "ext/Kamap");
        mapFolder.mkdirs();
        app.core2.MapAlias other = new app.core2.MapAlias();
        // When the map's file lies in another folder, the route goes to that folder's road
        // subfolder instead of the one under sdCardDir.
        other.path = mapFolder + "/tatry.kmd";
        OptionsManager.currentMap = other;
        save("tatry");
        assertTrue(new File(mapFolder, "road/tatry.gpx").exists());
    }

    @Test
    public void gpxOfARouteNamedWithAnAmpersandOpensAgain() {
        // Loading the written GPX back checks that a name containing an ampersand survives writing
        // and parsing unchanged.
        save("trail_3", "Dolina & Hala");
        Track route = new Track(RuntimeEnvironment.getApplication(), "road/", "baseRoad");

        assertTrue(route.loadGpx(new File(OptionsManager.sdCardDir, "Kamap/road/trail_3.gpx").getPath()));
        assertEquals("Dolina & Hala", route.info.name);
    }
}
