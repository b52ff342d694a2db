// Stand-in for Facebook's CustomTabPrefetchHelper, renamed by R8; only the members the app calls.
package u3;

public class d_2 {
   public d_2() {}
   public static t.h x = new t.h();
   public static W3.o_2 y;
   public static java.util.concurrent.locks.ReentrantLock z;
}
