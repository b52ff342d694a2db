// Stand-in for renamed library code (I0.p0_2); only the members the app calls.
package I0;

public class p0_2 {
   public p0_2() {}
   public static Object l;
   public static Object r;
}
