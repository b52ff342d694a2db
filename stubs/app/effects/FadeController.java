// Stand-in for renamed library code (app.effects.FadeController); only the members the app calls.
package app.effects;

public class FadeController {
   public FadeController() {}
   public android.animation.ValueAnimator animator;
   public boolean cancelled;
   public float fraction;
   public android.view.View view;
}
