// Stand-in for renamed library code (com.google.android.gms.internal.ads.Bd); only the members the app calls.
package com.google.android.gms.internal.ads;

public class Bd {
   public Bd() {}
   public boolean b;
   public Object h_2;
   public Object j;
}
