// Stand-in for Compose UI's ShadowGraphicsLayerElement; only the members the app calls.
package androidx.compose.ui.draw;

public class ShadowGraphicsLayerElement {
   public ShadowGraphicsLayerElement() {}
   public float b;
   public Object c;
   public Object d;
   public Object e;
   public Object f;
}
