// Stand-in for Play services' zzc parcel helpers (write a parcelable or an interface into a parcel).
package mapsbinder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class DraftPair {
    public static void writeParcelable(Parcel parcel, Object value) {
        if (value instanceof Parcelable) {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
