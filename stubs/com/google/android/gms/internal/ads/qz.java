// Stand-in for a Play services ads error parcel, renamed by R8.
package com.google.android.gms.internal.ads;

public class qz {
    public final String message;
    public final int code;

    public qz(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
