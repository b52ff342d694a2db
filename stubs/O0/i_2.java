// Stand-in for renamed library code (O0.i_2); only the members the app calls.
package O0;

public class i_2 {
   public i_2() {}
   public Object w;
}
