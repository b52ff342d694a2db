/*
 * Form part whose value is a String, written as the body's bytes and parcelled after the name.
 */
package net.syvevex;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;

public final class StringPart extends FormPart {
    public static final Parcelable.Creator<StringPart> CREATOR = new android.support.v4.media.a_2(22);

    public StringPart(Object obj, String str) {
        super(obj, str);
    }

    public StringPart(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final void writeContent(DataOutputStream dataOutputStream) {
        try {
            // The value must be a String; any other type throws ClassCastException, which this
            // catch does not handle.
            dataOutputStream.write(((String) this.value).getBytes());
        } catch (IOException e) {
            Log.e("d", "Error on writing data. Reason: " + e.getLocalizedMessage());
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString((String) this.value);
    }
}
