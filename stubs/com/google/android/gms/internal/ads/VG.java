// Stand-in for an R8-merged class (Compose's saver role); only the members the app calls.
package com.google.android.gms.internal.ads;

public class VG {
   public VG() {}
   public VG(Object p0, int p1, Object p2) {}
}
