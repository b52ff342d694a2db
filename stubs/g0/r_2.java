// Stand-in for Compose runtime's snapshot observer entry, renamed by R8; only the members the app calls.
package g0;

public class r_2 {
   public r_2() {}
   public Object b;
   public w.u_2 c;
   public w.u_2 c(Object p0, int p1, Object p2, Object p3) { return new w.u_2(); }
   public int d;
   public P7.e_2 f;
}
