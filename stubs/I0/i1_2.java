// Stand-in for Compose UI's WindowInfo implementation (a = isWindowFocused), renamed by R8; only the members the app calls.
package I0;

public class i1_2 extends I0.h1_2 {
   public i1_2() {}
   public boolean a() { return false; }
}
