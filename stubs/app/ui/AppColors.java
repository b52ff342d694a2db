// Stand-in for Material3's ExposedDropdownMenuDefaults.textFieldColors() under the readable name the route screen uses.
package app.ui;

public final class AppColors {
   public static androidx.compose.material3.TextFieldColors textFieldColors(Object composer) {
      return new androidx.compose.material3.TextFieldColors();
   }
}
