// Stand-in for renamed library code (A.E_2); only the members the app calls.
package A;

public class E_2 {
   public E_2() {}
   public static Object b;
   public static Object c;
}
