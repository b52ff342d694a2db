// Stand-in for a Compose restart lambda class, renamed by R8; only the members the app calls.
package K;

public class i_2 {
   public i_2() {}
   public i_2(int p0, int p1) {}
}
