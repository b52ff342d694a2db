// Stand-in for Compose UI's stringResource, renamed by R8; only the members the app calls.
package X4;

public class d_2 {
   public d_2() {}
   public static java.lang.String B(int p0, Object p1) { return null; }
}
