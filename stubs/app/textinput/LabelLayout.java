// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (LabelLayout); only the members called.
package app.textinput;

public class LabelLayout {
   public LabelLayout() {}
   public android.view.View labelView;
   public android.view.View secondaryView;
}
