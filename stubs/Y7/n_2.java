// Stand-in for Kotlin's StringsKt (Z = isBlank), renamed by R8; hands on to kotlin.text.StringsKt.
package Y7;

public class n_2 {
   public static boolean Z(String text) {
      return kotlin.text.StringsKt.isBlank(text);
   }
}
