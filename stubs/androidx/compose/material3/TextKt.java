// Stand-in for Material3's Text under its real name; draws nothing; only the members the app calls.
package androidx.compose.material3;

public class TextKt {
   public TextKt() {}
   public static Object Text(String p0, Object p1, long p2, long p3, Object p4, Object p5, Object p6, long p7, Object p8, Object p9, long p10, int p11, boolean p12, int p13, int p14, Object p15, Object p16, Object p17, int p18, int p19, int p20) { return null; }
}
