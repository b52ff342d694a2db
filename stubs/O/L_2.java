// Stand-in for a Compose foundation text-field decoration, renamed by R8; only the members the app calls.
package O;

public class L_2 {
   public L_2() {}
}
