// Stand-in for a kotlinx.coroutines internal, renamed by R8; only the members the app calls.
package i8;

public class h {
   public h() {}
   public Object b() { return null; }
}
