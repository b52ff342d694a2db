// Stand-in for Compose runtime's canBeSaved predicate, renamed by R8; only the members the app calls.
package f0;

public class i_2 {
   public i_2() {}
   public Object a(Object p0) { return null; }
}
