// Stand-in for renamed library code (w.u_2); only the members the app calls.
package w;

public class u_2 {
   public u_2() {}
}
