// Stand-in for renamed library code (androidx.compose.material3.TextFieldColors); only the members the app calls.
package androidx.compose.material3;

public class TextFieldColors {
   public TextFieldColors() {}
}
