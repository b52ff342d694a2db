// Stand-in for Compose UI's ComposeUiNode.Companion (constructor and setters), renamed by R8; only the members the app calls.
package H0;

public class i_2 {
   public i_2() {}
   public static H0.n_2 b = new H0.n_2();
   public static H0.h c = new H0.h();
   public static H0.h d = new H0.h();
   public static H0.h e = new H0.h();
   public static H0.h f = new H0.h();
}
