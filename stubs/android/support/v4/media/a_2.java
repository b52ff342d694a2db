// Stand-in for the R8-merged Parcelable.Creator (android.support.v4.media); the kinds the app uses rebuild its own parcelables:
// 10 Photo, 21 net.syvevex.FilePart, 22 net.syvevex.StringPart, 27 app.gallery2.ExifImageFile.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import app.gallery2.ExifImageFile;
import dalvenor.kamap.spolecznosciowe.Photo;
import net.syvevex.FilePart;
import net.syvevex.StringPart;

public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 10: {
                // same order as Photo.writeToParcel: path, displayName, userComment, selected
                String path = parcel.readString();
                Photo photo = new Photo(path, 0);
                photo.path = path;
                photo.displayName = parcel.readString();
                photo.userComment = parcel.readString();
                photo.selected = parcel.readInt() == 1;
                return photo;
            }
            case 21: {
                FilePart part = new FilePart(parcel);
                part.value = new File(parcel.readString());
                return part;
            }
            case 22: {
                StringPart part = new StringPart(parcel);
                part.value = parcel.readString();
                return part;
            }
            case 27: {
                // same order as ExifImageFile.writeToParcel: filePath, baseName, userComment, needsSave
                String filePath = parcel.readString();
                ExifImageFile file = new ExifImageFile(filePath);
                file.filePath = filePath;
                file.baseName = parcel.readString();
                file.userComment = parcel.readString();
                file.needsSave = parcel.readInt() == 1;
                return file;
            }
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 10:
                return new Photo[size];
            case 21:
                return new FilePart[size];
            case 22:
                return new StringPart[size];
            case 27:
                return new ExifImageFile[size];
            default:
                return new Object[size];
        }
    }
}
