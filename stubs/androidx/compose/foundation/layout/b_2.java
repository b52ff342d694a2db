// Stand-in for Compose foundation's PaddingKt (padding modifiers); only the members the app calls.
package androidx.compose.foundation.layout;

public class b_2 {
   public b_2() {}
   public static i0.q_2 f(Object p0, float p1) { return i0.n_2.b; }
   public static i0.q_2 h(Object p0, float p1, float p2, int p3) { return i0.n_2.b; }
   public static i0.q_2 j(Object p0, float p1, float p2, float p3, float p4, int p5) { return i0.n_2.b; }
   public static i0.q_2 j(Object p0, float p1, int p2, float p3, float p4, int p5) { return i0.n_2.b; }
}
