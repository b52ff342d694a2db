// Stand-in for renamed library code (androidx.compose.ui.draw.a_2); only the members the app calls.
package androidx.compose.ui.draw;

public class a_2 {
   public a_2() {}
   public static androidx.compose.ui.Modifier c(Object p0, Object p1) { return i0.n_2.b; }
}
