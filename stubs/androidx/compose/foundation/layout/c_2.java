// Stand-in for renamed library code (androidx.compose.foundation.layout.c_2); only the members the app calls.
package androidx.compose.foundation.layout;

public class c_2 {
   public c_2() {}
   public static androidx.compose.foundation.layout.FillElement a;
   public static Object b;
   public static i0.q_2 c;
   public static i0.q_2 c(Object p0, int p1) { return new i0.q_2(); }
   public static Object k(Object p0, int p1) { return null; }
}
