// Stand-in for renamed library code (b.a_2); only the members the app calls.
package b;

public class a_2 {
   public a_2() {}
}
