// Stand-in for a Play services ads timing listener, renamed by R8 (b = elapsed time since a start).
package com.google.android.gms.internal.ads;

public interface mf {
    void b(long startTime, int code);
}
