// Stand-in for Compose foundation's ColumnScope, renamed by R8; only the members the app calls.
package E;

public class u_2 {
   public u_2() {}
}
