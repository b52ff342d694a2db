// Stand-in for a Compose foundation text helper, renamed by R8; only the members the app calls.
package G;

public class H_2 {
   public H_2() {}
   public static G.H_2 x = new G.H_2();
}
