// Stand-in for Compose UI's AndroidCompositionLocals (b = LocalContext).
package androidx.compose.ui.platform;

public class AndroidCompositionLocals_androidKt {
   public static final W.V0_2 b = new W.V0_2();
}
