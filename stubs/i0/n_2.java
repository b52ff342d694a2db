// Stand-in for renamed library code (i0.n_2); only the members the app calls.
package i0;

public class n_2 {
   public n_2() {}
   public static i0.n_2 b;
}
