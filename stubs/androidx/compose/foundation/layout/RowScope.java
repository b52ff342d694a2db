// Stand-in for Compose foundation's RowScope; only the members the app calls.
package androidx.compose.foundation.layout;

public class RowScope {
   public RowScope() {}
}
