// Stand-in for Compose foundation's ScrollableState, renamed by R8; only the members the app calls.
package C;

public class p0_2 {
   public p0_2() {}
}
