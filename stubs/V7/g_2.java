// Stand-in for renamed library code (V7.g_2); only the members the app calls.
package V7;

public class g_2 {
   public g_2() {}
   public g_2(int p0, int p1, int p2) {}
   public boolean m(int p0) { return false; }
}
