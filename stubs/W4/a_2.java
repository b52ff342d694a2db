// Stand-in for Compose UI's painterResource, renamed by R8; only the members the app calls.
package W4;

public class a_2 {
   public a_2() {}
   public static Object o(int p0, Object p1, int p2) { return null; }
}
