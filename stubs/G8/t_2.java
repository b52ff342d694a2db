// Stand-in for Kotlin's CoroutineContext.Element defaults (l = get, o = minusKey, q = plus), renamed by R8; only the members the app calls.
package G8;

public class t_2 {
   public t_2() {}
   public static G7.h l(Object p0, Object p1) { return new G7.h(); }
   public static G7.j_2 o(Object p0, Object p1) { return null; }
   public static G7.j_2 q(Object p0, Object p1) { return null; }
   public static Object s(java.lang.Object[] p0, Object p1, Object p2, Object p3, int p4, int p5) { return null; }
}
