// Stand-in for renamed library code (G.G_2); only the members the app calls.
package G;

public class G_2 {
   public G_2() {}
   public G_2(Object p0, int p1) {}
}
