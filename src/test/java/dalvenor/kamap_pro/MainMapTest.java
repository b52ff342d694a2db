package dalvenor.kamap_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core2.OptionsManager;
import dalvenor.kamap.FreshStart;
import dalvenor.kamap.R;
import dalvenor.kamap.menu.c_act_spisMap;

@RunWith(RobolectricTestRunner.class)
public class MainMapTest {

    @Before
    public void freshStart() {
        FreshStart.reset();
    }

    @After
    public void end() {
        FreshStart.end();
    }

    private static c_act_kamap openMainMap() {
        c_act_kamap map = Robolectric.buildActivity(c_act_kamap.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    // + and - step through the zoom percentages; a step below 100 % moves to the next coarser
    // level of the tile file, but never past the last one.
    @Test
    public void zoomButtonsStepThroughScalesAndLevels() {
        c_act_kamap map = openMainMap();

        map.findViewById(R.id.button_plus).performClick();
        assertEquals(120, map.zoomPercent);
        assertEquals(0.5, map.zoomMultiplier, 0.0);

        map.findViewById(R.id.button_minus).performClick();
        map.findViewById(R.id.button_minus).performClick();
        assertEquals(70, map.zoomPercent);
        assertEquals(1, map.zoomLevel);
        for (int i = 0; i < 6; i++) {
            map.findViewById(R.id.button_minus).performClick();
        }
        assertEquals(2, map.zoomLevel);
    }

    // Coming back from registration without a key starts the trial on the default map; the
    // refused map cannot be chosen again in the maps list at once.
    @Test
    public void unregisteredMapFallsBackToTheTrialAndWaitsBeforeItIsChosenAgain() throws Exception {
        c_act_kamap map = openMainMap();

        map.onActivityResult(133, 0, null);
        assertEquals(OptionsManager.defaultMap, OptionsManager.currentMap);

        // the wait counts whole seconds from the one after the refusal
        Thread.sleep(1000);
        c_act_spisMap list = Robolectric.buildActivity(c_act_spisMap.class).setup().get();
        list.onListItemClick(list.getListView(), null, 0, 0);
        assertEquals(list.getString(R.string.mapa_zaczekaj_na_otwarcie), ShadowToast.getTextOfLatestToast());
    }

    // Back asks before leaving; confirming closes the screen.
    @Test
    public void backAsksAndExitCloses() {
        c_act_kamap map = openMainMap();

        map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_left).performClick();

        assertTrue(map.isFinishing());
    }
}
