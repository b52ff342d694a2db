// Stand-in for Compose foundation's LazyItemScope, renamed by R8; only the members the app calls.
package F;

public class c_2 {
   public c_2() {}
}
