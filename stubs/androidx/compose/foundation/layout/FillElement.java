// Stand-in for renamed library code (androidx.compose.foundation.layout.FillElement); only the members the app calls.
package androidx.compose.foundation.layout;

public class FillElement {
   public FillElement() {}
}
