// Stand-in for renamed library code (I0.i1_2); only the members the app calls.
package I0;

public class i1_2 {
   public i1_2() {}
}
