// Stand-in for renamed library code (I0.i1_2); only the members the app calls.
package I0;

public class i1_2 extends I0.h1_2 {
   public i1_2() {}
   public boolean a() { return false; }
}
