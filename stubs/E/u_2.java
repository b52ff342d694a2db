// Stand-in for renamed library code (E.u_2); only the members the app calls.
package E;

public class u_2 {
   public u_2() {}
}
