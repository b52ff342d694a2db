// Stand-in for renamed library code (P.N_2); only the members the app calls.
package P;

public class N_2 {
   public N_2() {}
   public Object f;
}
