/*
 * Opens RouteComputerActivity over a two-point active route and checks the SpeedViewModel it
 * exposes. The order in the setup matters. LoadedApp.start runs before any OptionsManager field is
 * written. The route and the 4.0 zoomFactor are in place before the activity is built, so its
 * first computation sees them.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core2.OptionsManager;
import app.dropdown.NudgeValueAction;
import app.model.SpeedType;
import app.track.LoadedApp;
import app.track.TrackPoint;
import dalvenor.kamap.routes.activity.RouteComputerActivity;

/** The route computer: distances and times of the planned route at the target speed, stepper and saved choices. */
@RunWith(RobolectricTestRunner.class)
public class RouteComputerTest {
    private ActivityController<RouteComputerActivity> controller;
    private SpeedViewModel viewModel;

    @Before
    public void openComputer() {
        Context context = RuntimeEnvironment.getApplication();
        LoadedApp.start(context);
        // The tests read this value back as the target speed. Stepping targetSpeed also writes
        // zoomFactor, and the ratio check divides by 4.0.
        OptionsManager.zoomFactor = 4.0;
        // about 1.11 km due north
        OptionsManager.navState.activeRoute.points.add(new TrackPoint(50.00, 20.0, 0, 0, true, 0, 0));
        // The second point is 0.01 degree further north; at about 111 km per degree that gives the
        // 1.11 expected below.
        OptionsManager.navState.activeRoute.points.add(new TrackPoint(50.01, 20.0, 0, 0, true, 0, 0));
        controller = Robolectric.buildActivity(RouteComputerActivity.class).setup();
        viewModel = controller.get().getViewModel();
    }

    @Test
    public void showsDistanceAndTimeAtTargetSpeed() {
        assertEquals(SpeedType.TARGET, viewModel.speedMode.getValue());
        assertFalse(viewModel.isSpeedTypeEnabled(SpeedType.AVERAGED));
        assertEquals(1.11, viewModel.averageSpeed.getDoubleValue(), 0.01);
        // averageRatio is the 1.11 value over the 4.0 target speed, about 0.28.
        assertEquals(viewModel.averageSpeed.getDoubleValue() / 4.0, viewModel.averageRatio.getDoubleValue(), 1e-9);
        // 1.75 hours is 1 hour plus 0.75 × 60 = 45 minutes.
        assertEquals("1:45", SpeedViewModel.formatHours(1.75));
    }

    @Test
    public void stepperStepsByTenthsUnderTenOnesUnderFiftyFivesAbove() {
        // Each row is {start, after one step up, after one step down}. 10.0 steps up by one but
        // down by a tenth. 0.05 lands on 0.1 going up and 0.0 going down.
        double[][] cases = {{4.0, 4.1, 3.9}, {10.0, 11.0, 9.9}, {50.0, 55.0, 49.0}, {0.05, 0.1, 0.0}};
        for (double[] c : cases) {
            viewModel.targetSpeed.setDoubleValue(c[0]);
            new NudgeValueAction(viewModel, 1).invoke();
            assertEquals(c[1], viewModel.targetSpeed.getDoubleValue(), 1e-6);
            viewModel.targetSpeed.setDoubleValue(c[0]);
            new NudgeValueAction(viewModel, 0).invoke();
            assertEquals(c[2], viewModel.targetSpeed.getDoubleValue(), 1e-6);
            assertEquals(c[2], OptionsManager.zoomFactor, 1e-6);
        }
    }

    @Test
    public void pauseStoresTheSpeedChoices() {
        controller.pause();
        SharedPreferences prefs = controller.get().getPreferences(Context.MODE_PRIVATE);
        // Each default is the opposite of the expected value, so each check passes only if pause
        // really wrote that key.
        assertFalse(prefs.getBoolean("r1_checked", true));
        assertTrue(prefs.getBoolean("r2_checked", false));
        assertFalse(prefs.getBoolean("cb_checked", true));
    }
}
