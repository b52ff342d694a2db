// Stand-in for renamed library code (androidx.compose.material3.ExposedDropdownMenuBoxScope); only the members the app calls.
package androidx.compose.material3;

public class ExposedDropdownMenuBoxScope {
   public ExposedDropdownMenuBoxScope() {}
}
