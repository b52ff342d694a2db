// Stand-in for renamed library code (E.r_2); only the members the app calls.
package E;

public class r_2 {
   public r_2() {}
   public static E.t_2 a(Object p0, Object p1, Object p2, int p3) { return new E.t_2(); }
}
