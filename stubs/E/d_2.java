// Stand-in for renamed library code (E.d_2); only the members the app calls.
package E;

public class d_2 {
   public d_2() {}
}
