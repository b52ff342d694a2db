// Stand-in for renamed library code (O.L_2); only the members the app calls.
package O;

public class L_2 {
   public L_2() {}
}
