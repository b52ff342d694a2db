// Stand-in for renamed library code (G.H_2); only the members the app calls.
package G;

public class H_2 {
   public H_2() {}
   public static G.H_2 x;
}
