// Stand-in for renamed library code (app.textinput.LabelLayout); only the members the app calls.
package app.textinput;

public class LabelLayout {
   public LabelLayout() {}
   public android.view.View labelView;
   public android.view.View secondaryView;
}
