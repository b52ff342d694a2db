// Stand-in for a Compose foundation text-field class that R8 left in the unnamed package (Q.f = the decoration
// box of a text field); nothing is drawn.
package app.route.export;

public class Q {
   public static void f(Object content, boolean showBorder, Object composer, int changed) {
   }
}
