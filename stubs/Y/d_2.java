// Stand-in for a Compose UI lock object, renamed by R8; only the members the app calls.
package Y;

public class d_2 {
   public d_2() {}
}
