// Stand-in for Compose UI's Alignment, renamed by R8; only the members the app calls.
package i0;

public class b_2 {
   public b_2() {}
   public static i0.h F = new i0.h();
   public static i0.h G = new i0.h();
   public static i0.g_2 I = new i0.g_2();
   public static i0.g_2 J = new i0.g_2();
   public static Object w;
}
