// Stand-in for Compose UI's Modifier under its real name: modifiers chain but change nothing, since nothing is drawn.
package androidx.compose.ui;

public interface Modifier {
   Companion Companion = new Companion();

   default Modifier then(Modifier other) {
      return this;
   }

   /** The empty modifier. */
   final class Companion implements i0.q_2 {
   }
}
