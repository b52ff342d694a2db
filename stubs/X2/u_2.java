// Stand-in for renamed library code (X2.u_2); only the members the app calls.
package X2;

public class u_2 {
   public u_2() {}
}
