// Stand-in for renamed library code (T.x_2); only the members the app calls.
package T;

public class x_2 {
   public x_2() {}
}
