// Stand-in for renamed library code (androidx.compose.ui.Modifier); only the members the app calls.
package androidx.compose.ui;

public class Modifier {
   public Modifier() {}
   public static androidx.compose.ui.Modifier Companion;
}
