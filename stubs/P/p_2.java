// Stand-in for renamed library code (P.p_2); only the members the app calls.
package P;

public class p_2 {
   public p_2() {}
   public static Object a;
}
