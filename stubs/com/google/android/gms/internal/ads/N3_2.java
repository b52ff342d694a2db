// Stand-in for a Play services ads event listener, renamed by R8 (m = an event with its start time).
package com.google.android.gms.internal.ads;

public interface N3_2 {
    void m(String event, long startTime, int code);
}
