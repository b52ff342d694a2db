// Stand-in for Kotlin's Intrinsics, renamed by R8; hands on to kotlin.jvm.internal.Intrinsics.
package Q7;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
   private j_2() {
   }

   // areEqual
   public static boolean a(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   // checkNotNull
   public static void b(Object object) {
      Intrinsics.checkNotNull(object);
   }

   // checkNotNullExpressionValue
   public static void d(Object value, String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   // checkNotNullParameter
   public static void e(Object value, String paramName) {
      Intrinsics.checkNotNullParameter(value, paramName);
   }

   /** Intrinsics.stringPlus */
   public static String h(Object self, Object other) {
      return String.valueOf(self) + other;
   }
}
