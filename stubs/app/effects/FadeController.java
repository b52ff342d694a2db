// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (FadeController); only the members called.
package app.effects;

public class FadeController {
   public FadeController() {}
   public android.animation.ValueAnimator animator;
   public boolean cancelled;
   public float fraction;
   public android.view.View view;
}
