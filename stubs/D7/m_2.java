// Stand-in for Kotlin's CollectionsKt (u = listOf) merged by R8 with Compose's colorResource (i); only the members the app calls.
package D7;

public class m_2 {
   public m_2() {}
   /** listOf(element): hands on to java.util.Collections.singletonList. */
   /** colorResource(id): the resource colour of the composition's context, packed as a Compose Color. */
   public static long i(int id, Object composer) {
      android.content.Context context = (android.content.Context) ((W.q_2) composer).l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
      return ((long) context.getColor(id) & 0xffffffffL) << 32;
   }
   public static java.util.List u(Object p0) { return java.util.Collections.singletonList(p0); }
}
