// Stand-in for renamed library code (K.i_2); only the members the app calls.
package K;

public class i_2 {
   public i_2() {}
   public i_2(int p0, int p1) {}
}
