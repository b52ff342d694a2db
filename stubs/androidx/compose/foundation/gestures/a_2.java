// Stand-in for Compose foundation's scrollable modifier; only the members the app calls.
package androidx.compose.foundation.gestures;

public class a_2 {
   public a_2() {}
   public static i0.q_2 b(Object p0, Object p1, Object p2, Object p3, boolean p4, boolean p5, Object p6, Object p7, Object p8) { return i0.n_2.b; }
}
