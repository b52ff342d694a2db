// Stand-in for renamed library code (E.T_2); only the members the app calls.
package E;

public class T_2 {
   public T_2() {}
   public static E.T_2 a;
}
