// Stand-in for renamed library code (n0.n_2); only the members the app calls.
package n0;

public class n_2 {
   public n_2() {}
   public Object b() { return null; }
}
