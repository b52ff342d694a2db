// Stand-in for renamed library code (v0.t_2); only the members the app calls.
package v0;

public class t_2 {
   public t_2() {}
   public t_2(float p0, float p1) {}
}
