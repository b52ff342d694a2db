// Stand-in for renamed library code (com.google.android.gms.internal.ads.VG); only the members the app calls.
package com.google.android.gms.internal.ads;

public class VG {
   public VG() {}
   public VG(Object p0, int p1, Object p2) {}
}
