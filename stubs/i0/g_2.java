// Stand-in for Compose UI's Alignment.Horizontal, renamed by R8; only the members the app calls.
package i0;

public class g_2 {
   public g_2() {}
}
