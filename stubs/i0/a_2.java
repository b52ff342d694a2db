// Stand-in for Compose UI's materializeModifier, renamed by R8; only the members the app calls.
package i0;

public class a_2 {
   public a_2() {}
   public static i0.q_2 d(Object p0, Object p1) { return i0.n_2.b; }
}
