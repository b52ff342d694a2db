// Stand-in for renamed library code (com.google.android.gms.internal.ads.fk); only the members the app calls.
package com.google.android.gms.internal.ads;

public class fk {
   public fk() {}
}
