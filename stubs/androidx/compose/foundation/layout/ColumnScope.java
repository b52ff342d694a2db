// Stand-in for renamed library code (androidx.compose.foundation.layout.ColumnScope); only the members the app calls.
package androidx.compose.foundation.layout;

public class ColumnScope {
   public ColumnScope() {}
}
