// Stand-in for a Play services ads listener, renamed by R8 (b0 = ad event).
package com.google.android.gms.internal.ads;

public class Ve {
    public void b0() {
    }
}
