// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (ShapeStateDrawable); only the members called.
package app.shape;

public class ShapeStateDrawable {
   public ShapeStateDrawable() {}
   public Object dirty;
   public Object invalidateSelf() { return null; }
   public app.shape.ShapeState state;
}
