// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (FadingDrawables); only the members called.
package app.overlay;

public class FadingDrawables {
   public FadingDrawables() {}
   public android.graphics.drawable.Drawable firstDrawable;
   public android.view.View hostView;
   public android.graphics.drawable.Drawable secondDrawable;
}
