// Stand-in for renamed library code (g0.t_2); only the members the app calls.
package g0;

public class t_2 {
   public t_2() {}
   public Object f(int p0) { return null; }
}
