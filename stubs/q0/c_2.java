// Stand-in for Compose UI's draw scope, renamed by R8; only the members the app calls.
package q0;

public class c_2 {
   public c_2() {}
}
