// Stand-in for Kotlin's StringsKt (W = trimIndent), renamed by R8; only the members the app calls.
package Y7;

public class g_2 {
   public g_2() {}
   /** trimIndent: hands on to kotlin.text.StringsKt. */
   public static String W(String text) { return kotlin.text.StringsKt.trimIndent(text); }
}
