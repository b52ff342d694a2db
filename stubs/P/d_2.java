// Stand-in for Material (M2) ContentAlpha, renamed by R8; only the members the app calls.
package P;

public class d_2 {
   public d_2() {}
   public d_2(Object p0, int p1) {}
}
