// Stand-in for renamed library code (f0.i_2); only the members the app calls.
package f0;

public class i_2 {
   public i_2() {}
   public Object a(Object p0) { return null; }
}
