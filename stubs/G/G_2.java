// Stand-in for a Compose foundation text helper, renamed by R8; only the members the app calls.
package G;

public class G_2 {
   public G_2() {}
   public G_2(Object p0, int p1) {}
}
