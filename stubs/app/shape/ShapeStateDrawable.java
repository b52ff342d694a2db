// Stand-in for renamed library code (app.shape.ShapeStateDrawable); only the members the app calls.
package app.shape;

public class ShapeStateDrawable {
   public ShapeStateDrawable() {}
   public Object dirty;
   public Object invalidateSelf() { return null; }
   public app.shape.ShapeState state;
}
