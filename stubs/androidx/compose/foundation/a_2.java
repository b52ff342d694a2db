// Stand-in for Compose foundation's background modifier; only the members the app calls.
package androidx.compose.foundation;

public class a_2 {
   public a_2() {}
   public static i0.q_2 a(Object p0, long p1, Object p2) { return i0.n_2.b; }
}
