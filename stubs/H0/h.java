// Stand-in for Compose UI's ComposeUiNode setter lambda, renamed by R8; only the members the app calls.
package H0;

public class h {
   public h() {}
   public Object d(Object p0) { return null; }
   public Object i(Object p0, Object p1) { return null; }
}
