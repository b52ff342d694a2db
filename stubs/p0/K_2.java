// Stand-in for Compose UI's Shape, renamed by R8; only the members the app calls.
package p0;

public class K_2 {
   public K_2() {}
}
