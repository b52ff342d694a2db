// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (ClearTextIcon); only the members called.
package app.textinput;

public class ClearTextIcon extends app.textinput.LoginButtonHost {
   public ClearTextIcon() {}
   public android.widget.EditText editText;
   public android.view.View iconView;
   public Object refreshState() { return null; }
}
