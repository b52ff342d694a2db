// Stand-in for renamed library code (E.k); only the members the app calls.
package E;

public class k {
   public k() {}
   public k(Object p0, int p1, int p2) {}
}
