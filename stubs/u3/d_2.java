// Stand-in for renamed library code (u3.d_2); only the members the app calls.
package u3;

public class d_2 {
   public d_2() {}
   public static t.h x;
   public static W3.o_2 y;
   public static java.util.concurrent.locks.ReentrantLock z;
}
