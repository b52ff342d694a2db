// Stand-in for renamed library code (i0.b_2); only the members the app calls.
package i0;

public class b_2 {
   public b_2() {}
   public static i0.h F;
   public static i0.h G;
   public static i0.g_2 I;
   public static i0.g_2 J;
   public static Object w;
}
