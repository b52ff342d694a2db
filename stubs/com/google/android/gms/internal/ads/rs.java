// Stand-in for a fixed Play services ads Continuation, renamed by R8.
package com.google.android.gms.internal.ads;

public class rs {
    public rs(int kind, byte flag) {
    }
}
