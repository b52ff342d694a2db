// Stand-in for Compose foundation's text-field state, renamed by R8; only the members the app calls.
package K;

public class U_2 {
   public U_2() {}
   public boolean b() { return false; }
}
