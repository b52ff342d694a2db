/*
 * Carries one upload item across a Parcel: the file part goes first, then the array of string
 * fields, and both are read back in that same order.
 */
package dalvenor.kamap.spolecznosciowe;

import android.os.Parcel;
import android.os.Parcelable;

import net.syvevex.FilePart;
import net.syvevex.StringPart;

/**
 * One photo to upload: its file part and the form fields sent with it.
 */
public final class FileParams implements Parcelable {
    public FilePart file;
    public StringPart[] fields;

    public FileParams() {
    }

    public FileParams(Parcel in) {
        file = in.readParcelable(FilePart.class.getClassLoader());
        // readParcelableArray returns a Parcelable[] array, which cannot be cast to StringPart[]
        // as a whole, so each element is cast and copied.
        Parcelable[] parts = in.readParcelableArray(StringPart.class.getClassLoader());
        fields = new StringPart[parts.length];
        for (int i = 0; i < parts.length; i++) {
            fields[i] = (StringPart) parts[i];
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(file, flags);
        out.writeParcelableArray(fields, flags);
    }

    /**
     * Android looks up this field by name to rebuild the object on the receiving side.
     */
    public static final Parcelable.Creator<FileParams> CREATOR = new Parcelable.Creator<FileParams>() {
        @Override
        public FileParams createFromParcel(Parcel in) {
            return new FileParams(in);
        }

        @Override
        public FileParams[] newArray(int size) {
            return new FileParams[size];
        }
    };
}
