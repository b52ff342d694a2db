package dalvenor.kamap.migracja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import app.core2.OptionsManager;

import dalvenor.kamap.R;

/** Moving the old Kamap data: the instructions, and the loading screen that stays until the copy is over. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    /** The picked old folder: every column reads "Kamap", so it is accepted and holds nothing to copy. */
    public static class OldFolder extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Kamap"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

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

    // The loading screen waits for movingDone: each migration clears it until its own copy ends.
    @Test
    public void secondMigrationIsNotDoneBeforeItsCopy() {
        OptionsManager.loading = Boolean.TRUE;
        Robolectric.setupContentProvider(OldFolder.class, "stare");
        ArrayList<Runnable> copies = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(copies::add);
        for (int i = 0; i < 2; i++) {
            c_act_migracja_danych migration = Robolectric.buildActivity(c_act_migracja_danych.class).setup().get();
            migration.onActivityResult(3210, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri("stare", "Kamap")));
            assertFalse(c_act_migracja_danych.movingDone);
            copies.remove(0).run();
            assertTrue(c_act_migracja_danych.movingDone);
        }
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
