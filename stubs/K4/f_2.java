// Stand-in for renamed library code (K4.f_2); only the members the app calls.
package K4;

public class f_2 {
   public f_2() {}
   public static Object C(Object p0) { return null; }
   public static Object k(Object p0) { return null; }
}
