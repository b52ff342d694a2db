// Stand-in for renamed library code (C.T_2); only the members the app calls.
package C;

public class T_2 {
   public T_2() {}
   public static C.T_2 Vertical;
}
