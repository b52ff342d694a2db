// Stand-in for Compose foundation's FillElement (fillMaxWidth/Height/Size modifiers).
package androidx.compose.foundation.layout;

public class FillElement implements i0.q_2 {
}
