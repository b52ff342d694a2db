package dalvenor.kamap.migracja;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.OptionsManager;

/** Moving the old Kamap data: the loading screen stays until the copy is over. */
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

    private static void waitOnMainLooper(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
