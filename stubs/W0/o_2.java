// Stand-in for renamed library code (W0.o_2); only the members the app calls.
package W0;

public class o_2 {
   public o_2() {}
   public static boolean a(Object p0, int p1) { return false; }
}
