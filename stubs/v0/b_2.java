// Stand-in for Compose UI's ImageVector, renamed by R8; only the members the app calls.
package v0;

public class b_2 {
   public b_2() {}
   public Object g(Object p0) { return null; }
   public P7.c_2 i;
}
