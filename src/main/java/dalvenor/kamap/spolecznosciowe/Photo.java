/*
 * An image file with its metadata: display name, EXIF user comment, GPS coordinates, selection
 * flag and content URI. The main constructor reads the user comment from EXIF and decodes the
 * backslash-u escapes that setUserComment writes, so non-ASCII text round-trips through the tag.
 * Coordinates are read either from the file's EXIF or, on API 29 and up, from the MediaStore path
 * behind uri, and writeGpsToExif stores them back through MediaUtils. createThumbnail produces the
 * sampled, upright bitmaps that ThumbnailLoaderTask caches.
 */
package dalvenor.kamap.spolecznosciowe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import util.Logger;

import java.io.File;
import java.io.IOException;

public final class Photo extends ImageFile implements Parcelable {
    public String displayName;
    public double accuracy;
    public double bearing;
    public boolean hasCoordinates;
    public Uri uri;
    public String path;
    public String userComment;
    public boolean selected;
    public double latitude;
    public double longitude;

    /**
     * Rotates around the origin with filtering, and createBitmap handles the offset, so 90 degrees
     * on a 400x300 bitmap yields 300x400.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.preRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    @Override
    public final String getDisplayName() {
        return displayName;
    }

    /**
     * Reads the four EXIF GPS tags from the file; if the file cannot be read or any tag is
     * missing, both the result and the fields are (0, 0). A bad hemisphere letter makes
     * parseGpsCoordinate throw and leaves the fields unchanged.
     */
    public final double[] readGpsFromExif() {
        String sLat;
        String NS;
        String sLon;
        String EW;
        try {
            ExifInterface exif = new ExifInterface(getAbsolutePath());
            sLat = exif.getAttribute("GPSLatitude");
            NS = exif.getAttribute("GPSLatitudeRef");
            sLon = exif.getAttribute("GPSLongitude");
            EW = exif.getAttribute("GPSLongitudeRef");
        } catch (Exception ex) {
            Log.e("Photo.java", ex.getLocalizedMessage());
            sLat = null;
            NS = null;
            sLon = null;
            EW = null;
        }
        double lat;
        double lon;
        if (sLat != null && NS != null && sLon != null && EW != null) {
            lat = MediaUtils.parseGpsCoordinate(NS, sLat);
            lon = MediaUtils.parseGpsCoordinate(EW, sLon);
        } else {
            lat = 0;
            lon = 0;
        }
        this.latitude = lat;
        this.longitude = lon;
        return new double[]{lat, lon};
    }

    /**
     * Passing null uses the photo's own uri. The MediaStore file path is opened with ExifInterface
     * and getLatLong; no path, no location or an IOException all give (0, 0), which is also stored
     * in latitude and longitude.
     */
    public final double[] readLocationFromUri(Uri uri) {
        String path = MediaUtils.getPathFromUri(uri == null ? this.uri : uri);
        if (path != null) {
            double lat = 0.0;
            double lon = 0.0;
            try {
                ExifInterface exif = new ExifInterface(path);
                float[] latlong = new float[2];
                boolean hasLatLong = exif.getLatLong(latlong);
                if (hasLatLong) {
                    lat = latlong[0];
                    lon = latlong[1];
                } else {
                    Log.d("Photo.java", "Location is not available in EXIF metadata");
                }
            } catch (IOException error) {
                Log.e("Photo.java", "An error occurred during opening EXIF metadata file. " + error.getLocalizedMessage());
            }
            this.latitude = lat;
            this.longitude = lon;
            return new double[]{lat, lon};
        }
        Log.e("Photo.java", "File path is unreachable");
        this.latitude = 0.0;
        this.longitude = 0.0;
        return new double[]{0.0, 0.0};
    }

    /**
     * Maps EXIF orientation to clockwise degrees: 3 gives 180, 6 gives 90 and 8 gives 270. Any
     * other value gives 0, including the default 1 used when the tag is missing or reading fails.
     */
    public final int getExifRotation() {
        int exifOrientation = 1;
        try {
            ExifInterface exif = new ExifInterface(getAbsolutePath());
            exifOrientation = exif.getAttributeInt("Orientation", 1);
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("exception: "), "ERR");
        }
        int orientation = 0;
        switch (exifOrientation) {
            case 3:
                orientation = 180;
                break;
            case 6:
                orientation = 90;
                break;
            case 8:
                orientation = 270;
                break;
            case 1:
            default:
                orientation = 0;
                break;
        }
        return orientation;
    }


    /**
     * width and height must be positive, since they divide the source size.
     */
    public final Bitmap createThumbnail(int width, int height) throws IOException {
        byte[] bytes;
        Bitmap bitmap;

        ExifInterface exifInterface = new ExifInterface(path);
        int orientation = getExifRotation();
        // An embedded EXIF thumbnail, when present, is decoded instead of the full image.
        if (exifInterface.hasThumbnail()) {
            ExifInterface exifInterface2 = new ExifInterface(path);
            bytes = exifInterface2.getThumbnail();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            int outImgWidth = opts.outWidth;
            int outImgHeight = opts.outHeight;
            // inSampleSize is the smaller whole ratio: a 4000x3000 source for 200x200 gives
            // min(20, 15) = 15, which the decoder rounds down to 8, giving 500x375. A source
            // smaller than the target gives 0 and is decoded at full size.
            int ratio = Math.min(outImgWidth / width, outImgHeight / height);
            BitmapFactory.Options opts2 = new BitmapFactory.Options();
            opts2.inSampleSize = ratio;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts2);
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int outImgWidth = opts.outWidth;
            int outImgHeight = opts.outHeight;
            int ratio = Math.min(outImgWidth / width, outImgHeight / height);
            BitmapFactory.Options opts2 = new BitmapFactory.Options();
            opts2.inSampleSize = ratio;
            bitmap = BitmapFactory.decodeFile(path, opts2);
        }
        // EXIF orientation is applied after scaling, so the thumbnail comes out upright.
        Bitmap rotatedBitmap = rotateBitmap(orientation, bitmap);
        return rotatedBitmap;
    }

    /**
     * Chooses the MediaStore route on API 29 and up and direct EXIF otherwise; any Throwable,
     * including a parse error, is logged and leaves the coordinates as they were.
     */
    public final void loadCoordinates2() {
        double[] coords;
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                coords = readLocationFromUri(this.uri);
            } else {
                coords = readGpsFromExif();
            }
            latitude = coords[0];
            longitude = coords[1];

        } catch (Throwable e) {
            Log.e("loadCoordinates() Error", e.getMessage());
        }
    }

    /**
     * This constructor and the (parent, child) one set the path field, which createThumbnail,
     * setUserComment and writeGpsToExif read. renameTo keeps it current. The literal "User comments" counts as no
     * comment.
     */
    public Photo(String path) {
        // Fields start with an empty comment, zero coordinates and no selection, and displayName
        // comes from ImageFile.
        super(path);
        this.userComment = "";
        this.latitude = 0;
        this.longitude = 0;
        this.accuracy = 0;
        this.bearing = 0;
        this.hasCoordinates = false;

        this.path = path;
        this.displayName = super.getDisplayName();

        String userComment = null;
        try {
            // A read failure is logged and treated like a missing comment, which leaves
            // userComment empty.
            ExifInterface exif = new ExifInterface(this.path);
            userComment = exif.getAttribute("UserComment");
        } catch (Exception ex) {
            Log.e("Photo.java", ex.getLocalizedMessage());
        }

        if (userComment != null && !userComment.equalsIgnoreCase("User comments")) {
            // Decodes \\uXXXX escapes written by setUserComment
            int i = 0;
            char lastChar = ' ';
            int code = 0;
            int dcodes = 0;
            // Decoder states: 1 copies plain text, 2 follows a backslash, and 3 collects up to
            // four hex digits after backslash-u. Output never exceeds the input length, so
            // unicodeFound sized to the input is enough.
            int[] state = {1};
            char[] unicodeFound = new char[userComment.length()];
            int len = 0;
            while (i < userComment.length()) {
                char c = userComment.charAt(i);
                lastChar = c;
                int i2 = state[0];
                if (i2 == 2) {
                    // A backslash not followed by 'u' is copied through together with the next
                    // character.
                    if (c == 'u') {
                        i2 = 3;
                        state[0] = i2;
                        code = 0;
                    } else {
                        state[0] = 1;
                        int len2 = len + 1;
                        unicodeFound[len] = '\\';
                        len = len2 + 1;
                        unicodeFound[len2] = c;
                    }
                } else if (i2 == 3) {
                    if (c >= '0' && c <= '9') {
                        // Digits accumulate most significant first, in either letter case:
                        // backslash-u00e9 gives 0xE9, which becomes 'é' once the fourth digit is
                        // read.
                        code = (code << 4) + (c - '0');
                    } else if (c < 'a' || c > 'f') {
                        if (c < 'A' || c > 'F') {
                            // Not an escape: the backslash, the 'u' and the digits read so far
                            // stay as text, and this character is read again as plain input.
                            for (int k = i - dcodes - 2; k < i; k++) {
                                unicodeFound[len++] = userComment.charAt(k);
                            }
                            dcodes = 0;
                            state[0] = 1;
                            continue;
                        }
                        code = (code << 4) + ((c - 'A') + 10);
                    } else {
                        code = (code << 4) + ((c - 'a') + 10);
                    }
                    dcodes++;
                    if (dcodes == 4) {
                        state[0] = 1;
                        dcodes = 0;
                        unicodeFound[len] = (char) code;
                        len++;
                    }
                } else if (c == '\\') {
                    state[0] = 2;
                } else {
                    state[0] = i2;
                    int len3 = len + 1;
                    unicodeFound[len] = c;
                    len = len3;
                }
                i++;
            }
            // A trailing lone backslash is kept, while an escape cut off before four digits
            // produces no output.
            if (state[0] == 2) {
                int len4 = len + 1;
                unicodeFound[len] = lastChar;
                len = len4;
            }
            this.userComment = new String(unicodeFound, 0, len);
        } else {
            this.userComment = "";
        }
        this.selected = false;
    }

    /**
     * Escapes every char at or above 128, and the backslash itself, as backslash-u plus four
     * uppercase hex digits, so the stored tag is ASCII. 'é' becomes backslash-u00E9 and a
     * backslash becomes backslash-u005C, and the constructor reverses this.
     */
    public final void setUserComment(String comment1) {
        char c = 0;
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < comment1.length(); i2++) {
            c = comment1.charAt(i2);
            if (c >> 7 > 0 || c == '\\') {
                sb.append("\\u");
                // The char literals shift by 12 and 8 to pick the top two nibbles; the last nibble
                // replaces c so that the shared append writes it.
                sb.append(MediaUtils.HEX_DIGITS[(c >> '\f') & 15]);
                sb.append(MediaUtils.HEX_DIGITS[(c >> '\b') & 15]);
                sb.append(MediaUtils.HEX_DIGITS[(c >> 4) & 15]);
                c = MediaUtils.HEX_DIGITS[c & 15];
            }
            sb.append(c);
        }
        String comment = sb.toString();
        try {
            ExifInterface exif = new ExifInterface(this.path);
            exif.setAttribute("UserComment", comment);
            exif.saveAttributes();
        } catch (Exception ex) {
            Log.e("Photo.java", ex.getLocalizedMessage());
        }
        // The field keeps the unescaped text and is updated even when writing EXIF fails.
        this.userComment = comment1;
    }

    /**
     * Takes latitude, then longitude. Zero counts as north or east, and the rationals carry only
     * the magnitude. Write errors are logged, not thrown.
     */
    public final void writeGpsToExif(double[] coords) {
        double lat = coords[0];
        double lon = coords[1];

        String path = this.path;
        String sLat = lat >= 0 ? "N" : "S";
        String sLon = lon >= 0 ? "E" : "W";
        String latExif = MediaUtils.toExifRational(lat);
        String lonExif = MediaUtils.toExifRational(lon);
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute("GPSLatitude", latExif);
            exif.setAttribute("GPSLatitudeRef", sLat);
            exif.setAttribute("GPSLongitude", lonExif);
            exif.setAttribute("GPSLongitudeRef", sLon);
            exif.saveAttributes();
        } catch (Exception ex) {
            Log.e("ImageUtils", ex.getLocalizedMessage());
        }
    }

    /**
     * Sets only the file part: every field declared here keeps its Java default, so path,
     * displayName and userComment are null.
     */
    public Photo(String path, int i) {
        super(path);
    }

    /**
     * Sets path from the absolute path but reads no EXIF, so displayName and userComment stay
     * null.
     */
    public Photo(String parent, String child) {
        super(parent, child);
        this.path = getAbsolutePath();
    }

    @Override
    public final boolean renameTo(File file) {
        // path follows only a successful rename, so it keeps matching the file on disk.
        boolean rename = super.renameTo(file);
        if (rename) {
            this.path = file.getAbsolutePath();
        }
        return rename;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(displayName);
        out.writeString(userComment);
        out.writeInt(selected ? 1 : 0);
    }

    public static final Parcelable.Creator CREATOR = new android.support.v4.media.a_2(10);

}
