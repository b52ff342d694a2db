// Stand-in for renamed library code (V0.k); only the members the app calls.
package V0;

public class k {
   public k() {}
   public static V0.k B;
}
