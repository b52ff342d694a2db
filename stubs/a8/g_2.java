// Stand-in for kotlinx.coroutines' CancellableContinuationImpl, renamed by R8; only the members the app calls.
package a8;

public class g_2 {
   public g_2() {}
   public g_2(int p0, Object p1) {}
   public Object s() { return null; }
   public Object t() { return null; }
   public Object v(Object p0) { return null; }
}
