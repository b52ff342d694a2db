// Stand-in for Compose foundation's selectable modifier; only the members the app calls.
package androidx.compose.foundation.selection;

public class c_2 {
   public c_2() {}
   public static i0.q_2 b(Object p0, boolean p1, Object p2) { return i0.n_2.b; }
}
