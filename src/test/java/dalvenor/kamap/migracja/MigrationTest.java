package dalvenor.kamap.migracja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.core2.OptionsManager;

import dalvenor.kamap.R;

/** Moving the old Kamap data: the instructions, and the loading screen that stays until the copy is over. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    @Test
    public void loadingScreenClosesWhenTheCopyIsDone() throws Exception {
        OptionsManager.loading = Boolean.TRUE;
        c_act_migracja_danych.movingDone = false;
        c_act_migracja_ladowanie screen = Robolectric.buildActivity(c_act_migracja_ladowanie.class).setup().get();
        waitOnMainLooper(300);
        assertFalse(screen.isFinishing());

        c_act_migracja_danych.movingDone = true;
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            waitOnMainLooper(20);
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void instructionsScreenShowsTheStepsAndGoesBack() {
        OptionsManager.loading = Boolean.TRUE;
        c_act_migracja_instrukcja screen = Robolectric.buildActivity(c_act_migracja_instrukcja.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        TextView steps = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.migracja_instrukcja_tekst), steps.getText().toString());

        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
        assertEquals(1112, shadowOf(screen).getResultCode());
    }

    private static void waitOnMainLooper(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
