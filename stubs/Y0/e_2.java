// Stand-in for renamed library code (Y0.e_2); only the members the app calls.
package Y0;

public class e_2 {
   public e_2() {}
   public e_2(int p0, Object p1) {}
}
