// Stand-in for kotlinx.coroutines' DefaultScheduler, renamed by R8; only the members the app calls.
package h8;

public class d_2 {
   public d_2() {}
}
