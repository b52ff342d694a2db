// Stand-in for Facebook's OpenGraph JSON converter, renamed by R8; only the members the app calls.
package y3;

public class e_2 {
   public e_2() {}
   public Object a(Object p0) { return null; }
}
