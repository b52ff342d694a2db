// Stand-in for a Play services ads result parcel, renamed by R8.
package com.google.android.gms.internal.ads;

public class X4_2 {
    public final int kind;
    public final Object value;

    public X4_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
