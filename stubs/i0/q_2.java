// Stand-in for renamed library code (i0.q_2); only the members the app calls.
package i0;

public class q_2 {
   public q_2() {}
   public Object d(Object p0) { return null; }
}
