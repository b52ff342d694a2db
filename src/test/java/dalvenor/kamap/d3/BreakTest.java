/*
 * Builds the Break screen in the state the intro leaves, with settings already loaded, then clicks
 * its 3D options button. The check reads the launch recorded for a result and expects
 * MyPreferenceList under request code 3333.
 */
package dalvenor.kamap.d3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.core2.OptionsManager;
import dalvenor.kamap.R;

/** The out-of-memory screen of the 3D view offers the 3D settings. */
@RunWith(RobolectricTestRunner.class)
public class BreakTest {
    @Test
    public void optionsButtonOpensTheSettings() {
        // settings already loaded by the intro screen
        OptionsManager.loading = false;
        Break screen = Robolectric.buildActivity(Break.class).setup().get();
        // performClick runs the button's click listener directly, with no touch events needed.
        screen.findViewById(R.id.button_d3_opcje).performClick();

        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MyPreferenceList.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3333, started.requestCode);
    }
}
