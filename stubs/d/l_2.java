// Stand-in for renamed library code (d.l_2); only the members the app calls.
package d;

public class l_2 {
   public l_2() {}
   public l_2(Object p0, int p1) {}
}
