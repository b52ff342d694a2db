// Stand-in for Kotlin's StringsKt, renamed by R8 (g0 = equals, m0 = indexOf, p0 = lastIndexOf, y0 = substring(range)); hands on to kotlin.text.StringsKt.
package Y7;

public class f_2 {
   public static boolean g0(String first, String second) {
      return kotlin.text.StringsKt.equals(first, second, false);
   }

   public static int m0(String text, String other, int startIndex, boolean ignoreCase, int mask) {
      return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
   }

   public static int p0(String text, String other, int mask) {
      return kotlin.text.StringsKt.lastIndexOf(text, other, text.length() - 1, false);
   }

   public static String y0(CharSequence text, V7.g_2 range) {
      return text.subSequence(range.first, range.last + 1).toString();
   }
}
