// Stand-in for renamed library code (app.overlay.FadingDrawables); only the members the app calls.
package app.overlay;

public class FadingDrawables {
   public FadingDrawables() {}
   public android.graphics.drawable.Drawable firstDrawable;
   public android.view.View hostView;
   public android.graphics.drawable.Drawable secondDrawable;
}
