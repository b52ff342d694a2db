// Stand-in for renamed library code (v0.l_2); only the members the app calls.
package v0;

public class l_2 {
   public l_2() {}
   public l_2(float p0, float p1) {}
}
