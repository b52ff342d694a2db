// Stand-in for renamed library code (K.e0_2); only the members the app calls.
package K;

public class e0_2 {
   public e0_2() {}
   public e0_2(Object p0, Object p1) {}
}
