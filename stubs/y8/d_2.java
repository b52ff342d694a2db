// Stand-in for okio's AsyncTimeout, renamed by R8: k = timedOut.
package y8;

public abstract class d_2 {
   public void k() {
   }
}
