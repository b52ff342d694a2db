// Stand-in for renamed library code (com.google.android.gms.internal.ads.GH); only the members the app calls.
package com.google.android.gms.internal.ads;

public class GH {
   public GH() {}

   /** The NotificationManager getter. */
   public static Object l(android.content.Context context) {
      return context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
   }
}
