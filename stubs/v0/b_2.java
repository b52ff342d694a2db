// Stand-in for renamed library code (v0.b_2); only the members the app calls.
package v0;

public class b_2 {
   public b_2() {}
   public Object g(Object p0) { return null; }
   public P7.c_2 i;
}
