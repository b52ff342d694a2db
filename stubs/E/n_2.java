// Stand-in for Compose foundation's Box measure policy, renamed by R8; only the members the app calls.
package E;

public class n_2 {
   public n_2() {}
   public static F0.G_2 e(Object p0, boolean p1) { return new F0.G_2(); }
}
