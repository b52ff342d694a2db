// Stand-in for activity-compose's BackHandler, renamed by R8; back presses are not routed to it; only the members the app calls.
package E4;

public class a_2 {
   public a_2() {}
   public static Object a(boolean p0, Object p1, Object p2, int p3) { return null; }
}
