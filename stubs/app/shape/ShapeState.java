// Stand-in for renamed library code (app.shape.ShapeState); only the members the app calls.
package app.shape;

public class ShapeState {
   public ShapeState() {}
   public float interpolation;
}
