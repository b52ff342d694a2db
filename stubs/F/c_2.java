// Stand-in for renamed library code (F.c_2); only the members the app calls.
package F;

public class c_2 {
   public c_2() {}
}
