// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (ShapeState); only the members called.
package app.shape;

public class ShapeState {
   public ShapeState() {}
   public float interpolation;
}
