// Stand-in for renamed library code (v0.F_2); only the members the app calls.
package v0;

public class F_2 {
   public F_2() {}
   public static int a;
}
