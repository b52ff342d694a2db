// Stand-in for renamed library code (P.O_2); only the members the app calls.
package P;

public class O_2 {
   public O_2() {}
   public static Object b;
}
