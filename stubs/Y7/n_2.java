// Stand-in for renamed library code (Y7.n_2); only the members the app calls.
package Y7;

public class n_2 {
   public n_2() {}
   public static boolean Z(String p0) { return false; }
}
