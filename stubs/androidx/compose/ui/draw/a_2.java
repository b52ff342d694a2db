// Stand-in for Compose UI's drawBehind/composed modifiers; only the members the app calls.
package androidx.compose.ui.draw;

public class a_2 {
   public a_2() {}
   public static androidx.compose.ui.Modifier c(Object p0, Object p1) { return i0.n_2.b; }
}
