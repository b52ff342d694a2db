// Stand-in for renamed library code (E.i_2); only the members the app calls.
package E;

public class i_2 {
   public i_2() {}
   public static E.b_2 a;
   public static E.b_2 c;
   public static E.d_2 d;
}
