// Stand-in for renamed library code (app.overlay.FadingDrawables); only the members the app calls.
package app.overlay;

public class FadingDrawables {
   public FadingDrawables() {}
   public Object firstDrawable;
   public Object hostView;
   public Object secondDrawable;
}
