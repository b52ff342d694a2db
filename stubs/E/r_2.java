// Stand-in for Compose foundation's Column measure policy (columnMeasurePolicy), renamed by R8; only the members the app calls.
package E;

public class r_2 {
   public r_2() {}
   public static E.t_2 a(Object p0, Object p1, Object p2, int p3) { return new E.t_2(); }
}
