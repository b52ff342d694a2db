// Stand-in for renamed library code (androidx.compose.foundation.layout.RowScope); only the members the app calls.
package androidx.compose.foundation.layout;

public class RowScope {
   public RowScope() {}
}
