// Stand-in for renamed library code (T.L_2); only the members the app calls.
package T;

public class L_2 {
   public L_2() {}
   public L_2(Object p0, int p1) {}
}
