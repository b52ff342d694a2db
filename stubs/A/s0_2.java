// Stand-in for renamed library code (A.s0_2); only the members the app calls.
package A;

public class s0_2 {
   public s0_2() {}
   public static Object a;
}
