// Stand-in for Compose foundation's ColumnScope; only the members the app calls.
package androidx.compose.foundation.layout;

public class ColumnScope {
   public ColumnScope() {}
}
