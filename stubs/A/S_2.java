// Stand-in for renamed library code (A.S_2); only the members the app calls.
package A;

public class S_2 {
   public S_2() {}
   public S_2(Object p0, int p1, Object p2) {}
}
