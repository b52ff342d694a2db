// Stand-in for Compose UI's node factory, renamed by R8; only the members the app calls.
package H0;

public class n_2 {
   public n_2() {}
}
