// Stand-in for renamed library code (D7.n_2); only the members the app calls.
package D7;

public class n_2 {
   public n_2() {}
   public static int C(Object p0) { return 0; }
}
