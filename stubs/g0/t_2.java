// Stand-in for Compose runtime's snapshot helpers, renamed by R8; only the members the app calls.
package g0;

public class t_2 {
   public t_2() {}
   public Object f(int p0) { return null; }
}
