// Stand-in for renamed library code (T.a0_2); only the members the app calls.
package T;

public class a0_2 {
   public a0_2() {}
   public static W.V0_2 a;
}
