// Stand-in for renamed library code (D.k); only the members the app calls.
package D;

public class k {
   public k() {}
}
