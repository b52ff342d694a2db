// Stand-in for a Compose UI text-input service, renamed by R8; only the members the app calls.
package f1;

public class s {
   public s() {}
   public Object g(Object p0, Object p1, Object p2) { return null; }
}
