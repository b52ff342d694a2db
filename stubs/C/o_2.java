// Stand-in for a Compose foundation scroll helper, renamed by R8; only the members the app calls.
package C;

public class o_2 {
   public o_2() {}
}
