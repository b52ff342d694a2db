/*
 * Packs one upload run's settings into a Parcel and back. The int is written before the string,
 * and they must be read in that order.
 */
package dalvenor.kamap.spolecznosciowe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of one upload run: the id of its foreground notification and the portal name shown to
 * the user.
 */
public final class RouteTracker implements Parcelable {
    public int notificationId;
    public String portalName;

    /**
     * Leaves notificationId at 0 and portalName null until they are set.
     */
    public RouteTracker() {
    }

    public RouteTracker(Parcel in) {
        notificationId = in.readInt();
        portalName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(notificationId);
        // A null portalName is written as null and comes back as null from readString.
        out.writeString(portalName);
    }

    public static final Parcelable.Creator<RouteTracker> CREATOR = new Parcelable.Creator<RouteTracker>() {
        @Override
        public RouteTracker createFromParcel(Parcel in) {
            return new RouteTracker(in);
        }

        @Override
        public RouteTracker[] newArray(int size) {
            return new RouteTracker[size];
        }
    };
}
