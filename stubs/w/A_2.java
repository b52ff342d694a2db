// Stand-in for renamed library code (w.A_2); only the members the app calls.
package w;

public class A_2 {
   public A_2() {}
   public Object a(Object p0) { return null; }
}
