// Stand-in for an R8-merged Play services class (used by Compose's snapshot observer role); only the members the app calls.
package com.google.android.gms.internal.ads;

public class Bd {
   public Bd() {}
   public boolean b;
   public Object h_2;
   public Object j;
}
