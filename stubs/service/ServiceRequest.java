// Stand-in for Play services' parcelable request under a readable name; only the members the app calls.
package service;

import android.os.Parcel;

public class ServiceRequest {
    public void writeToParcel(Parcel dest, int flags) {
    }
}
