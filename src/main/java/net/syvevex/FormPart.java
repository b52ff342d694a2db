/*
 * Base of the multipart form parts: it holds a name and a value and writes the Content-Disposition
 * header naming the part. Subclasses write the body and may extend the header and the parcel.
 */
package net.syvevex;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import paths.PathUtils;

import java.io.DataOutputStream;
import java.io.IOException;

public abstract class FormPart implements Parcelable {
    public final String name;
    public Object value;

    public FormPart(Object obj, String str) {
        this.name = str;
        this.value = obj;
    }

    public FormPart(Parcel parcel) {
        // Only the name is restored here and value stays null. The name must be read first because
        // writeToParcel writes it first.
        this.name = parcel.readString();
    }

    public abstract void writeContent(DataOutputStream dataOutputStream);

    public void writeHeader(DataOutputStream dataOutputStream) {
        String header = PathUtils.appendToString(new StringBuilder("Content-Disposition: form-data; name=\""), this.name, "\"");
        try {
            // getBytes uses the platform default charset, and write failures are only logged.
            dataOutputStream.write(header.getBytes());
        } catch (IOException e) {
            Log.e("c", "Error on writing data. Reason: " + e.getLocalizedMessage());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return this.name + "=" + this.value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
    }
}
