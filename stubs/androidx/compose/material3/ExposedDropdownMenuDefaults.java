// Stand-in for Material3's ExposedDropdownMenuDefaults: the trailing arrow icon draws nothing.
package androidx.compose.material3;

public class ExposedDropdownMenuDefaults {
   public static void TrailingIcon(boolean expanded, Object composer, int changed) {
   }
}
