// Stand-in for a Compose configuration key, renamed by R8; only the members the app calls.
package O0;

public class r_2 {
   public r_2() {}
}
