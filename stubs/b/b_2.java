// Stand-in for renamed library code (b.b_2); only the members the app calls.
package b;

public class b_2 {
   public b_2() {}
}
