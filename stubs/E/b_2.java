// Stand-in for Compose foundation's Arrangement.Horizontal, renamed by R8; only the members the app calls.
package E;

public class b_2 {
   public b_2() {}
}
