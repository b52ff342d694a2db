// Stand-in for renamed library code (f1.s); only the members the app calls.
package f1;

public class s {
   public s() {}
   public Object g(Object p0, Object p1, Object p2) { return null; }
}
