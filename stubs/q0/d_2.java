// Stand-in for renamed library code (q0.d_2); only the members the app calls.
package q0;

public class d_2 {
   public d_2() {}
   public static Object t;
}
