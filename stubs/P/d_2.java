// Stand-in for renamed library code (P.d_2); only the members the app calls.
package P;

public class d_2 {
   public d_2() {}
   public d_2(Object p0, int p1) {}
}
