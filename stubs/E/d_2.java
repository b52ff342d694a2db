// Stand-in for Compose foundation's Arrangement.Vertical, renamed by R8; only the members the app calls.
package E;

public class d_2 {
   public d_2() {}
}
