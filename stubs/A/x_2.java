// Stand-in for renamed library code (A.x_2); only the members the app calls.
package A;

public class x_2 {
   public x_2() {}
   public x_2(int p0, Object p1) {}
}
