/*
 * Carries host, path and token between Android components as a Parcelable.
 */
package multipart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the photos go: server address, endpoint path and the user's access token.
 */
public final class ConnectionParams implements Parcelable {
    public String host;
    public String path;
    public String token;

    public ConnectionParams() {
    }

    /**
     * Fields are read in the order writeToParcel writes them (host, path, token); changing one
     * order without the other swaps the values.
     */
    public ConnectionParams(Parcel in) {
        host = in.readString();
        path = in.readString();
        token = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(host);
        out.writeString(path);
        out.writeString(token);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ConnectionParams> CREATOR = new Parcelable.Creator<ConnectionParams>() {
        @Override
        public ConnectionParams createFromParcel(Parcel in) {
            return new ConnectionParams(in);
        }

        @Override
        public ConnectionParams[] newArray(int size) {
            return new ConnectionParams[size];
        }
    };
}
