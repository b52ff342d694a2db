// Stand-in for renamed library code (O0.r_2); only the members the app calls.
package O0;

public class r_2 {
   public r_2() {}
}
