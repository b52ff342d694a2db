// Stand-in for a Compose restart lambda class, renamed by R8; only the members the app calls.
package E;

public class k {
   public k() {}
   public k(Object p0, int p1, int p2) {}
}
