// Stand-in for Compose UI's Modifier.Node, renamed by R8; only the members the app calls.
package l0;

public class c_2 {
   public c_2() {}
   public Object J;
   public l0.c_2 K;
   public l0.c_2 w;
   public boolean I;
}
