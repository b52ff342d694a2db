// Stand-in for AndroidX core's AudioAttributes, renamed by R8; only the members the app calls.
package q1;

public class q_2 {
   public q_2() {}
   public static android.media.AudioAttributes a(Object p0) { return null; }
   public static Object b() { return null; }
   public static Object c(Object p0, int p1) { return null; }
   public static Object e(Object p0, int p1) { return null; }
}
