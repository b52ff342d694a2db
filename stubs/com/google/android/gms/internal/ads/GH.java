// Stand-in for an R8-merged class of platform API outlines (NotificationManager getter, StaticLayout.Builder setters); only the members the app calls.
package com.google.android.gms.internal.ads;

public class GH {
   public GH() {}
   /** R8-merged API-23 outline: StaticLayout.Builder.setTextDirection. */
   public static void r(android.text.StaticLayout.Builder builder, android.text.TextDirectionHeuristic direction) {
      builder.setTextDirection(direction);
   }

   /** The NotificationManager getter. */
   public static Object l(android.content.Context context) {
      return context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
   }
}
