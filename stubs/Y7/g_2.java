// Stand-in for renamed library code (Y7.g_2); only the members the app calls.
package Y7;

public class g_2 {
   public g_2() {}
   /** trimIndent: hands on to kotlin.text.StringsKt. */
   public static String W(String text) { return kotlin.text.StringsKt.trimIndent(text); }
}
