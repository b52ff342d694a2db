// Stand-in for renamed library code (b1.i_2); only the members the app calls.
package b1;

public class i_2 {
   public i_2() {}
   public i_2(int p0) {}
}
