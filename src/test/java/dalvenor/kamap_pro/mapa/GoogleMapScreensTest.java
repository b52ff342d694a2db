/*
 * Robolectric tests of two map screens, each run between FreshStart.reset() and FreshStart.end().
 * c_act_mapa, without Play services, opens with no Google map and finishes on back with result 1
 * and funkcja "nic". c_act_mapaEwidencja lays out two rows in its RecyclerView.
 */
package dalvenor.kamap_pro.mapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvenor.kamap.FreshStart;
import dalvenor.kamap.R;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapScreensTest {

    @Before
    public void freshStart() {
        FreshStart.reset();
    }

    @After
    public void end() {
        FreshStart.end();
    }

    // Without Play services no Google map arrives; the screen still opens with its buttons and
    // leaves with result 1 and "funkcja" = "nic".
    @Test
    public void googleMapScreenOpensWithoutAMapAndLeavesWithItsResult() {
        c_act_mapa mapa = Robolectric.buildActivity(c_act_mapa.class).setup().get();
        // Idling the main looper runs any work posted during setup before map is checked to be
        // still null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, mapa.map);

        mapa.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(mapa.isFinishing());
        assertEquals(1, shadowOf(mapa).getResultCode());
        // The result intent carries "nic" under "funkcja"; the trip gallery uses the same extra
        // name for "pokaz_punkt".
        assertEquals("nic", shadowOf(mapa).getResultIntent().getStringExtra("funkcja"));
    }

    // The layer list shows one row per Google map type.
    @Test
    public void layerListShowsTheMapTypes() {
        c_act_mapaEwidencja list = Robolectric.buildActivity(c_act_mapaEwidencja.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.socialImageMenu);
        // getChildCount counts the rows laid out, so this expects two visible rows.
        assertEquals(2, rows.getChildCount());
    }
}
