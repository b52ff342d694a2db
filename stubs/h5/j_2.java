// Stand-in for renamed library code (h5.j_2); only the members the app calls.
package h5;

public class j_2 {
   public j_2() {}
   public static D4.a_2 a;
}
