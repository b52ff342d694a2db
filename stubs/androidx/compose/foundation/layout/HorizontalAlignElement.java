// Stand-in for Compose foundation's HorizontalAlignElement; only the members the app calls.
package androidx.compose.foundation.layout;

public class HorizontalAlignElement {
   public HorizontalAlignElement() {}
   public HorizontalAlignElement(Object p0) {}
}
