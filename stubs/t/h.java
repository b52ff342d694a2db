// Stand-in for the Custom Tabs client, renamed by R8; only the members the app calls.
package t;

public class h {
   public h() {}
   public W3.o_2 b(Object p0) { return null; }
}
