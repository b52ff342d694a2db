// Stand-in for Compose UI's ComposeUiNode helpers, renamed by R8; only the members the app calls.
package H0;

public class f_2 {
   public f_2() {}
   public static Object x(Object p0, Object p1) { return null; }
}
