/*
 * Drives the data migration screens under Robolectric, with test content providers answering for
 * the old folder the user picks. c_act_migracja_danych receives that tree URI through
 * onActivityResult, queues its copy as an AsyncTask and sets the static flag
 * c_act_migracja_danych.movingDone when the copy ends. c_act_migracja_ladowanie watches that flag
 * and finishes once it is set. The AsyncTask executor is replaced by a list, so each test decides
 * when a copy runs and can read the flag before and after it.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.File;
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
            // The cursor takes the caller's projection but gets one value per row, so it answers
            // single-column queries, each reading "Kamap".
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

    /** A picked old folder "Kamap" holding the folder "mapy" and then the file "info.txt". */
    public static class OldTree extends OldFolder {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // For a tree URI the document id is the part below the tree, for example "Kamap" or
            // "info.txt" here.
            String id = DocumentsContract.getDocumentId(uri);
            // Child listings end in /children; only "Kamap" has children, so the listing of "mapy"
            // comes back empty.
            if (uri.getPath().endsWith("/children")) {
                if (id.equals("Kamap")) {
                    cursor.addRow(new Object[]{"mapy"});
                    cursor.addRow(new Object[]{"info.txt"});
                }
            } else if (DocumentsContract.Document.COLUMN_MIME_TYPE.equals(projection[0])) {
                cursor.addRow(new Object[]{id.endsWith(".txt") ? "text/plain" : DocumentsContract.Document.MIME_TYPE_DIR});
            } else {
                // Any other query, such as one for the display name, gets the id back, so each
                // document is named by its id.
                cursor.addRow(new Object[]{id});
            }
            return cursor;
        }
    }

    @Test
    public void loadingScreenClosesWhenTheCopyIsDone() throws Exception {
        OptionsManager.loading = Boolean.TRUE;
        c_act_migracja_danych.movingDone = false;
        c_act_migracja_ladowanie screen = Robolectric.buildActivity(c_act_migracja_ladowanie.class).setup().get();
        // Three hundred milliseconds with the flag down must not close the screen.
        waitOnMainLooper(300);
        assertFalse(screen.isFinishing());

        c_act_migracja_danych.movingDone = true;
        // Polls at most 100 times at 20 ms each, about 2 s, for the screen to see the flag and
        // finish.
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
        // Copies are queued here instead of being run, so movingDone can be read before and after
        // each one.
        ShadowPausedAsyncTask.overrideExecutor(copies::add);
        // On the second pass movingDone is still true from the first copy, so the check after
        // onActivityResult shows that each new migration clears it.
        for (int i = 0; i < 2; i++) {
            c_act_migracja_danych migration = Robolectric.buildActivity(c_act_migracja_danych.class).setup().get();
            migration.onActivityResult(3210, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri("stare", "Kamap")));
            assertFalse(c_act_migracja_danych.movingDone);
            copies.remove(0).run();
            assertTrue(c_act_migracja_danych.movingDone);
        }
    }

    // a copied subfolder does not end the wait while files after it are still copied
    @Test
    public void migrationIsNotDoneAfterItsFirstSubfolder() {
        OptionsManager.loading = Boolean.TRUE;
        Robolectric.setupContentProvider(OldTree.class, "drzewo");
        Uri tree = DocumentsContract.buildTreeDocumentUri("drzewo", "Kamap");
        // Starts as true so that the check also fails if info.txt is never opened.
        boolean[] doneBeforeFile = {true};
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                DocumentsContract.buildDocumentUriUsingTree(tree, "info.txt"), () -> {
                    // Records the flag at the moment info.txt is read; the tree lists that file
                    // after the folder mapy.
                    doneBeforeFile[0] = c_act_migracja_danych.movingDone;
                    return new ByteArrayInputStream("szlak".getBytes());
                });
        ArrayList<Runnable> copies = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(copies::add);
        c_act_migracja_danych migration = Robolectric.buildActivity(c_act_migracja_danych.class).setup().get();
        migration.onActivityResult(3210, Activity.RESULT_OK, new Intent().setData(tree));
        copies.remove(0).run();
        assertFalse(doneBeforeFile[0]);
        assertTrue(c_act_migracja_danych.movingDone);
        // The copied file is expected at Kamap/info.txt inside the app's files directory.
        assertTrue(new File(migration.getFilesDir(), "Kamap/info.txt").exists());
    }

    @Test
    public void instructionsScreenShowsTheStepsAndGoesBack() {
        OptionsManager.loading = Boolean.TRUE;
        c_act_migracja_instrukcja screen = Robolectric.buildActivity(c_act_migracja_instrukcja.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The steps text is taken as the first child of the first child of the content view.
        TextView steps = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.migracja_instrukcja_tekst), steps.getText().toString());

        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
        assertEquals(1112, shadowOf(screen).getResultCode());
    }

    /**
     * Sleeps in real time so threads other than the main one can move on, then runs whatever the
     * main looper has queued.
     */
    private static void waitOnMainLooper(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
