// Stand-in for a Compose restart/content lambda class, renamed by R8; only the members the app calls.
package C;

public class I_2 {
   public I_2() {}
   public I_2(Object p0, int p1, Object p2) {}
}
