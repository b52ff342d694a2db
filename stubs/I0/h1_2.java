// Stand-in for Compose UI's WindowInfo, renamed by R8; only the members the app calls.
package I0;

public class h1_2 {
   public h1_2() {}
}
