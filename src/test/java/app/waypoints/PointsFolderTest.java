package app.waypoints;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.OptionsManager;
import app.track.GeoPoint;
import dalvenor.kamap.FreshStart;
import dalvenor.kamap.R;
import dalvenor.kamap.c_act_intro;
import dalvenor.kamap.sciezka.c_act_punkty_zapisz;
import dalvenor.kamap_pro.c_act_kamap;

/** Points saved after the app started from its launcher go to the points folder of the map. */
@RunWith(RobolectricTestRunner.class)
public class PointsFolderTest {

    @Before
    public void freshStart() {
        FreshStart.reset();
    }

    @After
    public void end() {
        FreshStart.end();
        new File("pkt_walk.gpx").delete();
    }

    // The stores are made before the intro screen has chosen a map, so their folder is found
    // when it is used.
    @Test
    public void savedPointsLandInTheKamapPointsFolder() {
        c_act_intro intro = Robolectric.buildActivity(c_act_intro.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(c_act_kamap.class, shadowOf(intro).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        GeoPoint point = new GeoPoint();
        point.name = "p1";
        OptionsManager.navState.routeListener.waypoints.add(point);

        c_act_punkty_zapisz save = Robolectric.buildActivity(c_act_punkty_zapisz.class).setup().get();
        save.nameEntry.setText("pkt_walk");
        save.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(OptionsManager.sdCardDir, "Kamap/waypoints/pkt_walk.gpx").exists());
        assertFalse(new File("pkt_walk.gpx").exists());
    }
}
