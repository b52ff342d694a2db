// Stand-in for Compose foundation's SizeKt, renamed by R8 (a/b/c = fillMaxWidth/Height/Size, c(m, h) = height, k(m, w) = width).
package androidx.compose.foundation.layout;

public class c_2 {
   public static final FillElement a = new FillElement();
   public static final FillElement b = new FillElement();
   public static final FillElement c = new FillElement();

   public static i0.q_2 c(Object modifier, int height) {
      return (i0.q_2) modifier;
   }

   public static i0.q_2 k(Object modifier, int width) {
      return (i0.q_2) modifier;
   }
}
