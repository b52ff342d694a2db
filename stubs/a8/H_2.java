// Stand-in for renamed library code (a8.H_2); only the members the app calls.
package a8;

public class H_2 {
   public H_2() {}
   public static h8.d_2 a;
}
