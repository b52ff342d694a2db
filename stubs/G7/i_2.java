// Stand-in for renamed library code (G7.i_2); only the members the app calls.
package G7;

public class i_2 {
   public i_2() {}
}
