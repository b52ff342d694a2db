// Stand-in for renamed library code (f0.k); only the members the app calls.
package f0;

public class k {
   public k() {}
   public static W.V0_2 a;
}
