// Stand-in for renamed library code (androidx.compose.material3.ExposedDropdownMenuBoxScope); only the members the app calls.
package androidx.compose.material3;

public class ExposedDropdownMenuBoxScope extends T.P_2 {
   public ExposedDropdownMenuBoxScope() {}
}
