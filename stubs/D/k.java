// Stand-in for a Compose foundation scroll helper, renamed by R8; only the members the app calls.
package D;

public class k {
   public k() {}
}
