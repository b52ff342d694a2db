// Stand-in for renamed library code (b.d_2); only the members the app calls.
package b;

public class d_2 {
   public d_2() {}
}
