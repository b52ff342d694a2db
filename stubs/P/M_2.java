// Stand-in for Material (M2) ProvideTextStyle, renamed by R8; only the members the app calls.
package P;

public class M_2 {
   public M_2() {}
   public static Object a(Object p0, Object p1, Object p2, int p3) { return null; }
}
