// Stand-in for renamed library code (H0.n_2); only the members the app calls.
package H0;

public class n_2 {
   public n_2() {}
}
