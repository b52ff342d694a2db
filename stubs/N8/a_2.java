// Stand-in for renamed library code (N8.a_2); only the members the app calls.
package N8;

public class a_2 {
   public a_2() {}
   public a_2(Object p0, int p1) {}
}
