// Stand-in for renamed library code (D4.a_2); only the members the app calls.
package D4;

public class a_2 {
   public a_2() {}
}
