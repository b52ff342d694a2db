// Stand-in for renamed library code (P.l_2); only the members the app calls.
package P;

public class l_2 {
   public l_2() {}
   public static Object a;
}
