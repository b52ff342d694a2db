/*
 * Extends File with data read from the image's EXIF tags: a base name without extension, a user
 * comment with backslash-u escapes decoded, a needsSave flag, and a scaled, rotation-corrected
 * bitmap. initFromPath fills these fields and must run before getOrientation or decodeScaled,
 * because both read filePath; only the callback constructor runs it itself.
 */
package app.gallery2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;

import util.Logger;
import app.tasks2.Trip;

public final class ExifImageFile extends File implements Parcelable {

    public static final Parcelable.Creator CREATOR = new android.support.v4.media.a_2(27);
    public String baseName;
    public String filePath;
    public String userComment;
    public boolean needsSave;
    public Trip callback;

    public ExifImageFile(String path, Trip callback) {
        super(path);
        this.callback = callback;
        initFromPath(path);
    }

    /**
     * Maps orientation 3, 6 and 8 to 180, 90 and 270 degrees; any other value, a missing tag (read
     * as 1) included, gives 0.
     */
    public final int getOrientation() throws IOException {
        int attributeInt = new ExifInterface(this.filePath).getAttributeInt("Orientation", 1);
        return attributeInt != 3 ? attributeInt != 6 ? attributeInt != 8 ? 0 : 270 : 90 : 180;
    }

    /**
     * Prefers the embedded EXIF thumbnail and falls back to the full file; a zero outWidth or
     * outHeight throws ArithmeticException in the ratio division.
     */
    public final Bitmap decodeScaled(int outWidth, int outHeight) throws IOException {
        Bitmap createBitmap;
        Bitmap bitmap;
        int orientation;
        int width;
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (new ExifInterface(this.filePath).hasThumbnail()) {
            orientation = getOrientation();
            byte[] thumbnail = new ExifInterface(this.filePath).getThumbnail();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length, options);
            width = options.outWidth;
            int height = options.outHeight;
            // The smaller ratio wins, so neither side is shrunk past the request: 4000×3000 into
            // 200×200 gives ratios 20 and 15, so the sample size is 15.
            int widthRatio = width / outWidth;
            int sampleSize = height / outHeight;
            if (widthRatio <= sampleSize) {
                sampleSize = widthRatio;
            }
            // A fresh Options is needed because the first one still has inJustDecodeBounds set,
            // which would make the decode return no bitmap.
            BitmapFactory.Options thumbnailOptions = new BitmapFactory.Options();
            thumbnailOptions.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length, thumbnailOptions);
        } else {
            orientation = getOrientation();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.filePath, options);
            width = options.outWidth;
            int height = options.outHeight;
            int widthRatio = width / outWidth;
            int sampleSize = height / outHeight;
            if (widthRatio <= sampleSize) {
                sampleSize = widthRatio;
            }
            BitmapFactory.Options fileOptions = new BitmapFactory.Options();
            fileOptions.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(this.filePath, fileOptions);
        }
        // Rotating by the EXIF angle with filtering turns the sampled bitmap upright, producing a
        // new Bitmap.
        Matrix matrix = new Matrix();
        matrix.preRotate((float) orientation);
        createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return createBitmap;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Resets every field from path. The base name is the name up to its last dot unless that dot
     * comes first, so IMG_1.jpg gives IMG_1, a.b.c gives a.b, and .nomedia stays whole.
     */
    public final void initFromPath(String path) {
        String decoded;
        this.filePath = path;
        String name = getName();
        int lastIndexOf = name.lastIndexOf(".");
        this.baseName = lastIndexOf > 0 ? name.substring(0, lastIndexOf) : name;
        String attribute;
        // A failed EXIF read is logged and treated like a missing comment.
        try {
            attribute = new ExifInterface(this.filePath).getAttribute("UserComment");
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on getting user comment from image. Reason: "), "n");
            attribute = null;
        }
        // A missing comment, or the literal placeholder in any letter case, becomes empty.
        if (attribute == null || attribute.equalsIgnoreCase("User comments")) {
            decoded = "";
        } else {
            // touches Hex so that its static initializer runs
            int none = Hex.NONE;
            // decodes backslash-u escapes; other escaped characters keep their backslash
            char[] chars = new char[attribute.length()];
            char ch = ' ';
            // State 1 is plain text, state 2 follows a backslash, and state 3 reads hex digits
            // into code. The output never outgrows chars, because each written character consumes
            // at least one input character.
            int state = 1;
            int length = 0;
            int code = 0;
            int digitCount = 0;
            for (int index = 0; index < attribute.length(); index++) {
                ch = attribute.charAt(index);
                if (state == 2) {
                    if (ch == 'u') {
                        state = 3;
                        code = 0;
                    } else {
                        // Unknown escapes keep both characters, so backslash-n stays as a
                        // backslash followed by an n.
                        int next = length + 1;
                        chars[length] = '\\';
                        length += 2;
                        chars[next] = ch;
                        state = 1;
                    }
                } else if (state == 3) {
                    // Digit values are '0'–'9' minus 48, 'a'–'f' minus 97 plus 10, and 'A'–'F'
                    // minus 65 plus 10. Digits 00E9 build 0, 0, 14, then 14×16+9 = 233, written as
                    // é.
                    int base = 48;
                    int shifted;
                    if (ch >= '0' && ch <= '9') {
                        shifted = code << 4;
                    } else {
                        base = 97;
                        if (ch < 'a' || ch > 'f') {
                            base = 65;
                            if (ch < 'A' || ch > 'F') {
                                // Not an escape: the backslash, the 'u' and any digits read so far
                                // stay as text, and this character is handled as plain input.
                                for (int start = index - digitCount - 2; start < index; start++) {
                                    chars[length] = attribute.charAt(start);
                                    length++;
                                }
                                digitCount = 0;
                                // A backslash that ends the failed escape starts a new one.
                                if (ch == '\\') {
                                    state = 2;
                                } else {
                                    chars[length] = ch;
                                    length++;
                                    state = 1;
                                }
                                continue;
                            }
                        }
                        shifted = (code << 4) + 10;
                    }
                    code = shifted + ch - base;
                    if (++digitCount == 4) {
                        chars[length] = (char) code;
                        length++;
                        state = 1;
                        digitCount = 0;
                    }
                } else if (ch == '\\') {
                    state = 2;
                } else {
                    chars[length] = ch;
                    length++;
                }
            }
            // A lone trailing backslash is kept, while an escape still in state 3 at the end adds
            // nothing.
            if (state == 2) {
                chars[length] = ch;
                length = 1 + length;
            }
            decoded = new String(chars, 0, length);
        }
        this.userComment = decoded;
        this.needsSave = false;
    }

    @Override
    public final boolean renameTo(File file) {
        // On success only filePath follows the target; the File's own path, and so getName and
        // baseName, still show the old name.
        boolean renameTo = super.renameTo(file);
        if (renameTo) this.filePath = file.getAbsolutePath();
        return renameTo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes path, base name, comment, then the flag as 1 or 0; callback is not written.
        parcel.writeString(this.filePath);
        parcel.writeString(this.baseName);
        parcel.writeString(this.userComment);
        parcel.writeInt(this.needsSave ? 1 : 0);
    }

    public ExifImageFile(String path) {
        super(path);
    }
}
