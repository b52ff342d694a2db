// Stand-in for renamed library code (E.S_2); only the members the app calls.
package E;

public class S_2 {
   public S_2() {}
}
