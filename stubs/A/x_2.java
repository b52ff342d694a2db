// Stand-in for a Compose foundation scroll helper, renamed by R8; only the members the app calls.
package A;

public class x_2 {
   public x_2() {}
   public x_2(int p0, Object p1) {}
}
