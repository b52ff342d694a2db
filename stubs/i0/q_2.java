// Stand-in for Compose UI's Modifier, renamed by R8 (d = then).
package i0;

public interface q_2 extends androidx.compose.ui.Modifier {
   default q_2 d(Object other) {
      return this;
   }
}
