// Stand-in for renamed library code (v0.i_2); only the members the app calls.
package v0;

public class i_2 {
   public i_2() {}
   public static Object c;
}
