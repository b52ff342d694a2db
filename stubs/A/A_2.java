// Stand-in for renamed library code (A.A_2); only the members the app calls.
package A;

public class A_2 {
   public A_2() {}
   public A_2(Object p0, Object p1, int p2, int p3) {}
}
