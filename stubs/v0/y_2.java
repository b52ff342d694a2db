// Stand-in for renamed library code (v0.y_2); only the members the app calls.
package v0;

public class y_2 {
   public y_2() {}
   public y_2(float p0) {}
}
