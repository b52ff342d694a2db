/*
 * Robolectric tests of the photo gallery's GalleryActivity, GalleryFragment list and PhotoFragment
 * page over a fake media store. FakeMediaStore is registered under MediaStore's authority and
 * answers queries with two rows. Their _data paths point at small JPEGs that setUp writes into the
 * app's files folder, so the gallery works on real files. Each test starts from the built activity
 * and the list fragment found by tag. The tests cover returning checked photos with and without
 * the image permission, an empty apply, opening a page, editing a name and EXIF description, and
 * deleting checked photos.
 */
package gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.EditText;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core2.OptionsManager;
import app.gallery.PhotoLoader;
import app.track.LoadedApp;
import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.Photo;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;

/** The photo gallery over the DCIM/Kamap photos the media store lists: pick and return, open one, delete checked ones. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

    /** The media store with two Kamap photos (ids 1 and 2, files under the app's files folder). */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static because Robolectric instantiates the provider itself. setUp sets it before
         * registering the provider.
         */
        static File folder;

        /**
         * Fills one row for the columns the caller asked for, in that order. Id 1 is Szczyt.jpg
         * with a description; any other id is Schronisko.jpg with an empty one; unknown columns
         * get null. For example, projection {_id, _data} with id 2 gives {2,
         * <files>/Schronisko.jpg}.
         */
        private static Object[] row(long id, String[] columns) {
            String name = id == 1 ? "Szczyt.jpg" : "Schronisko.jpg";
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_id": values[i] = id; break;
                    case "_display_name": values[i] = name; break;
                    case "description": values[i] = id == 1 ? "Widok z wiezy" : ""; break;
                    case "_data": values[i] = new File(folder, name).getPath(); break;
                    default: values[i] = null;
                }
            }
            return values;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI ending in "media" lists both rows. Any other last segment is parsed as an id,
            // so a non-numeric one throws NumberFormatException. Selection, arguments and sort
            // order are ignored.
            String last = uri.getLastPathSegment();
            if ("media".equals(last)) {
                cursor.addRow(row(1, projection));
                cursor.addRow(row(2, projection));
            } else {
                cursor.addRow(row(Long.parseLong(last), projection));
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * Deletion does nothing here and returns 0, so the file removal checked in the delete test
         * does not come from this method.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private GalleryActivity gallery;
    private GalleryFragment list;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoadedApp.start(app);
        FakeMediaStore.folder = app.getFilesDir();
        for (String name : new String[]{"Szczyt.jpg", "Schronisko.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(FakeMediaStore.folder, name))) {
                // Each photo is an 8x8 bitmap saved as a real JPEG, so ExifInterface can later
                // write a tag into it.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Registering under MediaStore.AUTHORITY sends the content resolver's media queries to
        // FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        OptionsManager.routeHolder = new PhotoLoader();
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The list fragment is found by its tag; its rows already exist after setup().
        list = (GalleryFragment) gallery.getFragmentManager().findFragmentByTag("GalleryFragment");
    }

    @Test
    public void checkedPhotoIsReturnedWithItsNameAndDescription() {
        // The grant comes before apply; without it, apply asks for the permission instead, as the
        // next test shows.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertEquals(2, list.recyclerView.getChildCount());

        list.recyclerView.getChildAt(0).findViewById(R.id.galleryItemCheckBox).performClick();
        // A RoboMenuItem with the menu id stands for choosing that action without inflating a
        // menu.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.galleryApply));

        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        ArrayList<Photo> chosen = shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("SelectedPhotos");
        assertEquals(1, chosen.size());
        // The name is returned without its extension ("Szczyt.jpg" becomes "Szczyt"), and
        // userComment comes from the description column.
        assertEquals("Szczyt", chosen.get(0).displayName);
        assertEquals("Widok z wiezy", chosen.get(0).userComment);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void withoutMediaAccessApplyAsksForItAndStays() {
        list.recyclerView.getChildAt(0).findViewById(R.id.galleryItemCheckBox).performClick();

        list.onOptionsItemSelected(new RoboMenuItem(R.id.galleryApply));

        // No permission was granted in this test, so apply requests READ_MEDIA_IMAGES and the
        // screen stays open.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void applyWithNothingCheckedOnlyTellsSo() {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.galleryApply));

        assertEquals("Nie zaznaczono zdjęć", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void tappingAPhotoOpensItsPageTitledWithItsName() {
        list.recyclerView.getChildAt(1).performClick();
        // The switch to the photo page is a fragment transaction; running the pending ones makes
        // the page findable by its tag.
        gallery.getFragmentManager().executePendingTransactions();

        PhotoFragment page = (PhotoFragment) gallery.getFragmentManager().findFragmentByTag("PhotoContainerFragment");
        assertEquals(1, page.position);
        assertEquals("Schronisko", gallery.getActionBar().getTitle().toString());
        // Position 1 is the second and last of the two rows, and the next button is disabled
        // there.
        assertFalse(page.nextButton.isEnabled());
    }

    @Test
    public void editingAPhotoWritesItsDescriptionIntoTheFileAndRetitlesThePage() throws Exception {
        list.recyclerView.getChildAt(0).performClick();
        gallery.getFragmentManager().executePendingTransactions();
        PhotoFragment page = (PhotoFragment) gallery.getFragmentManager().findFragmentByTag("PhotoContainerFragment");

        page.onOptionsItemSelected(new RoboMenuItem(R.id.galleryEdit));
        gallery.getFragmentManager().executePendingTransactions();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.photoName)).setText("Szczyt Giewontu");
        ((EditText) edit.findViewById(R.id.photoDescription)).setText("Krzyz");
        // the media entry's stream (Robolectric cannot hand out the provider's file descriptor)
        File file = new File(FakeMediaStore.folder, "Szczyt.jpg");
        // The stream for the photo's uri is registered before the dialog is confirmed, so the
        // edit's write lands in the file that is read back below.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                page.photo.uri, new FileOutputStream(file));
        edit.findViewById(R.id.button_left).performClick();

        // The description goes into the EXIF ImageDescription tag, and the new name becomes the
        // page title.
        assertEquals("Krzyz", new ExifInterface(file.getPath()).getAttribute("ImageDescription"));
        assertEquals("Szczyt Giewontu", gallery.getActionBar().getTitle().toString());
        assertEquals(gallery.getString(R.string.photo_edit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheCheckedPhotosRemovesTheirFilesAndRows() {
        // Only the second row, Schronisko.jpg, is checked.
        list.recyclerView.getChildAt(1).findViewById(R.id.galleryItemCheckBox).performClick();

        list.onOptionsItemSelected(new RoboMenuItem(R.id.galleryDeleteMultiple));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_left).performClick();
        // Idling the main looper lets work posted by the deletion finish before the files and rows
        // are checked.
        ShadowLooper.idleMainLooper();

        assertFalse(new File(FakeMediaStore.folder, "Schronisko.jpg").exists());
        assertTrue(new File(FakeMediaStore.folder, "Szczyt.jpg").exists());
        assertEquals(1, list.recyclerView.getChildCount());
        // The toast reports how many photos were removed out of how many were checked.
        assertEquals("Usunięto 1 z 1 zdjęć", ShadowToast.getTextOfLatestToast());
    }
}
