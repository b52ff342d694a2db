// Stand-in for Material3's RadioButton under its real name; draws nothing; only the members the app calls.
package androidx.compose.material3;

public class RadioButtonKt {
   public RadioButtonKt() {}
   public static Object RadioButton(boolean p0, Object p1, Object p2, boolean p3, Object p4, Object p5, Object p6, int p7, int p8) { return null; }
}
