// Stand-in for Compose UI's TextAlign, renamed by R8; only the members the app calls.
package b1;

public class i_2 {
   public i_2() {}
   public i_2(int p0) {}
}
