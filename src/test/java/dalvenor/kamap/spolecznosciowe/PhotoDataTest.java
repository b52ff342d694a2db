/*
 * Robolectric tests of photo data rules in MediaUtils, ImageFile, Photo and PhotoLoader. EXIF
 * coordinates are converted to a degree/minute/second rational and back, with the sign taken from
 * the reference letter. The other tests cover how names are cut, a UserComment read back from a
 * real JPEG, a Photo carried through a Parcel, and calculateLocation setting hasCoordinates
 * against OptionsManager.currentMap's bounds.
 */
package dalvenor.kamap.spolecznosciowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Parcel;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.MapAlias;
import app.core2.OptionsManager;
import app.gallery.PhotoLoader;
import app.geo.GeoInterpolator;

/** The rules photos rest on: EXIF coordinates, names, parceling between screens and the map-bounds check. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDataTest {

    @Test
    public void exifCoordinatesRoundTripAndTheRefGivesTheSign() {
        // -50.5 becomes 50 degrees and 0.5 × 60 = 30 minutes, with 0 seconds over a denominator of
        // 1000000; the minus sign is not in the rational.
        String rational = MediaUtils.toExifRational(-50.5);
        assertEquals("50/1,30/1,0/1000000", rational);
        // "S" makes the parsed value negative again, and lowercase "e" is accepted as positive; a
        // reference such as "X" throws IllegalArgumentException.
        assertEquals(-50.5, MediaUtils.parseGpsCoordinate("S", rational), 1e-9);
        assertEquals(19.25, MediaUtils.parseGpsCoordinate("e", MediaUtils.toExifRational(19.25)), 1e-9);
        try {
            MediaUtils.parseGpsCoordinate("X", rational);
            throw new AssertionError("a bad ref must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void namesDropOnlyTheLastExtension() {
        // Only the text after the last dot is cut: "a.b.jpg" shows as "a.b", and a name that is
        // only ".jpg" is kept whole.
        assertEquals("Trip (1)", new ImageFile("/sd/DCIM/Kamap/Trip (1).jpg").getBaseName());
        assertEquals("a.b", new ImageFile("/sd/a.b.jpg").getDisplayName());
        assertEquals(".jpg", new ImageFile("/sd/.jpg").getBaseName());
        // The filter refuses a file that does not exist, even one with a .jpg name.
        assertFalse(new ImageFileFilter().accept(new java.io.File("/no/such/photo.jpg")));
    }

    @Test
    public void aCommentHoldingAWindowsPathIsReadAsText() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "szczyt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 JPEG gives ExifInterface a real image file to write the comment into.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // The backslashes are stored literally, so the comment must come back as exactly the same
        // text.
        exif.setAttribute("UserComment", "C:\\users\\ola");
        exif.saveAttributes();
        assertEquals("C:\\users\\ola", new Photo(photo.getPath()).userComment);
    }

    @Test
    public void aMediaStorePhotoKeepsItsPathWhenParceled() {
        Photo photo = new Photo("/sd/DCIM/Kamap/szczyt.jpg", "");
        photo.displayName = "szczyt";
        photo.userComment = "Widok";
        photo.selected = true;

        Parcel parcel = Parcel.obtain();
        photo.writeToParcel(parcel, 0);
        // The position is rewound before reading; otherwise createFromParcel would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        Photo copy = (Photo) Photo.CREATOR.createFromParcel(parcel);

        assertEquals("/sd/DCIM/Kamap/szczyt.jpg", copy.getAbsolutePath());
        // Both getAbsolutePath and the path field must give back the full path passed to the
        // constructor.
        assertEquals("/sd/DCIM/Kamap/szczyt.jpg", copy.path);
        assertEquals("szczyt", copy.displayName);
        assertEquals("Widok", copy.userComment);
        assertTrue(copy.selected);
    }

    @Test
    public void onlyPhotosInsideTheMapBoundsGetAMapPosition() {
        MapAlias map = new MapAlias();
        map.minLatitude = 49;
        map.maxLatitude = 55;
        map.minLongitude = 14;
        map.maxLongitude = 25;
        OptionsManager.currentMap = map;
        GeoInterpolator projection = new GeoInterpolator();
        projection.points = new double[0][];
        // The projection gets no points and a 200-entry cache, enough for calculateLocation to run
        // without real map data.
        projection.projectedCache = new double[200][2];
        OptionsManager.projection = projection;

        Photo inside = new Photo("/sd/a.jpg", 0);
        inside.latitude = 50.06;
        inside.longitude = 19.94;
        Photo outside = new Photo("/sd/b.jpg", 0);
        outside.latitude = 48.2;
        outside.longitude = 16.37;

        PhotoLoader.calculateLocation(inside);
        PhotoLoader.calculateLocation(outside);

        // 50.06, 19.94 lies inside 49–55 and 14–25, while 48.2 is below the minimum latitude of
        // 49, so only the first photo gets a map position.
        assertTrue(inside.hasCoordinates);
        assertFalse(outside.hasCoordinates);
    }
}
