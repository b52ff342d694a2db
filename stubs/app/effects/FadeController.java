// Stand-in for renamed library code (app.effects.FadeController); only the members the app calls.
package app.effects;

public class FadeController {
   public FadeController() {}
   public Object animator;
   public Object cancelled;
   public Object fraction;
   public Object view;
}
