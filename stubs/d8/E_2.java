// Stand-in for kotlinx.coroutines' CompletableJob, renamed by R8; only the members the app calls.
package d8;

public class E_2 extends d8.z_2 {
   public E_2() {}
   public Object p(Object p0) { return null; }
}
