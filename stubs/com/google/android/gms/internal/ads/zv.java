// Stand-in for a Play services ads listener interface, renamed by R8 (I = an ad event).
package com.google.android.gms.internal.ads;

public interface zv {
    void I(String first, int code, String second, boolean flag);
}
