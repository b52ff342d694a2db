// Stand-in for a Play services ads protobuf builder, renamed by R8 (x = the record, d() = copyOnWrite).
package com.google.android.gms.internal.ads;

public class JD {
    public Object x;

    public JD(Object record) {
        this.x = record;
    }

    public void d() {
    }
}
