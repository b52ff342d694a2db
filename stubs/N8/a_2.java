// Stand-in for an R8-merged click-wrapper lambda class; only the members the app calls.
package N8;

public class a_2 {
   public a_2() {}
   public a_2(Object p0, int p1) {}
}
