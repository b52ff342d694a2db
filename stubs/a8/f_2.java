// Stand-in for kotlinx.coroutines' CompletableDeferred, renamed by R8; only the members the app calls.
package a8;

public class f_2 {
   public f_2() {}
   public Object g(Object p0) { return null; }
}
