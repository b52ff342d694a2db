// Stand-in for Compose UI's Alignment.Vertical, renamed by R8; only the members the app calls.
package i0;

public class h {
   public h() {}
   public Object d(Object p0) { return null; }
}
