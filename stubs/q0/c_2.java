// Stand-in for renamed library code (q0.c_2); only the members the app calls.
package q0;

public class c_2 {
   public c_2() {}
}
