// Stand-in for Material3's ExposedDropdownMenuBoxScope under its real name; only the members the app calls.
package androidx.compose.material3;

public class ExposedDropdownMenuBoxScope extends T.P_2 {
   public ExposedDropdownMenuBoxScope() {}
}
