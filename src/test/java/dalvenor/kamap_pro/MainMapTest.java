package dalvenor.kamap_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core2.OptionsManager;
import app.track.GeoPoint;
import dalvenor.kamap.FreshStart;
import dalvenor.kamap.R;
import dalvenor.kamap.menu.c_act_spisMap;
import dalvenor.kamap.sciezka.c_act_punkty_przegladaj;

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
    public void unregisteredMapFallsBackToTheTrialAndWaitsBeforeItIsChosenAgain() {
        c_act_kamap map = openMainMap();

        map.onActivityResult(133, 0, null);
        assertEquals(OptionsManager.defaultMap, OptionsManager.currentMap);

        // a second later (the wait counts from the second after the refusal)
        OptionsManager.lastUpdateTime--;
        c_act_spisMap list = Robolectric.buildActivity(c_act_spisMap.class).setup().get();
        list.onListItemClick(list.getListView(), null, 0, 0);
        assertEquals(list.getString(R.string.mapa_zaczekaj_na_otwarcie), ShadowToast.getTextOfLatestToast());
        OptionsManager.cachedEmail = "";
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

    // "Pokaż" on a point in the points browser brings the map back centred on that point.
    @Test
    public void showingAPointFromTheBrowserCentresTheMapOnIt() {
        c_act_kamap map = openMainMap();
        GeoPoint point = new GeoPoint();
        point.name = "wieża";
        point.latitude = 50.3;
        point.longitude = 17.9;
        OptionsManager.navState.routeListener.waypoints.add(point);

        c_act_punkty_przegladaj browser = Robolectric.buildActivity(c_act_punkty_przegladaj.class).setup().get();
        Spinner names = browser.findViewById(R.id.spinner);
        names.getOnItemSelectedListener().onItemSelected(names, null, 0, 0);
        browser.findViewById(R.id.pokaz).performClick();
        map.onActivityResult(1111, 1, shadowOf(browser).getResultIntent());

        double[] lat = new double[1], lon = new double[1];
        OptionsManager.projection.interpolateXY(map.mapX, map.mapY, lat, lon);
        assertEquals(50.3, lat[0], 1e-4);
        assertEquals(17.9, lon[0], 1e-4);
    }
}
