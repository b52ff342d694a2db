// Stand-in for Compose UI's Color, renamed by R8; only the members the app calls.
package p0;

public class u_2 {
   public u_2() {}
   public u_2(long p0) {}
   public long a;
   public static long a(float p0, Object p1) { return 0; }
   public static Object b;
   public static long c;
   public static long d;
}
