// Stand-in for renamed library code (P.o_2); only the members the app calls.
package P;

public class o_2 {
   public o_2() {}
   public static W.z_2 a;
}
