// Stand-in for Compose foundation's Row measure policy (rowMeasurePolicy), renamed by R8; only the members the app calls.
package E;

public class P_2 {
   public P_2() {}
   public static E.S_2 a(Object p0, Object p1, Object p2, int p3) { return new E.S_2(); }
}
