// Stand-in for an R8-merged class (Android 12 ViewTranslation API outlines); only the members the app calls.
package com.google.android.gms.internal.ads;

public class EH {
   public EH() {}
   public static android.view.translation.TranslationResponseValue e(Object p0) { return null; }
   public static android.view.translation.ViewTranslationRequest.Builder f(Object p0, Object p1) { return null; }
   public static Object k() { return null; }
   public static Object o(Object p0, Object p1) { return null; }
}
