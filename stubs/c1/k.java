// Stand-in for renamed library code (c1.k); only the members the app calls.
package c1;

public class k {
   public k() {}
   public static Object Rtl;
}
