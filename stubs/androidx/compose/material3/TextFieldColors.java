// Stand-in for Material3's TextFieldColors under its real name; only the members the app calls.
package androidx.compose.material3;

public class TextFieldColors {
   public TextFieldColors() {}
}
