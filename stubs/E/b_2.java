// Stand-in for renamed library code (E.b_2); only the members the app calls.
package E;

public class b_2 {
   public b_2() {}
}
