// Stand-in for Compose UI's focus requester, renamed by R8; only the members the app calls.
package n0;

public class n_2 {
   public n_2() {}
   public Object b() { return null; }
}
