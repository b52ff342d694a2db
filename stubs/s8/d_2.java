// Stand-in for renamed library code (s8.d_2); only the members the app calls.
package s8;

public class d_2 {
   public d_2() {}
   public static v0.e_2 a;
}
