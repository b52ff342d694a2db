// Stand-in for renamed library code (E.c_2); only the members the app calls.
package E;

public class c_2 {
   public c_2() {}
   public static Object a(Object p0, Object p1) { return null; }
}
