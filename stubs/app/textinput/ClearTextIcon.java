// Stand-in for renamed library code (app.textinput.ClearTextIcon); only the members the app calls.
package app.textinput;

public class ClearTextIcon extends app.textinput.LoginButtonHost {
   public ClearTextIcon() {}
   public android.widget.EditText editText;
   public android.view.View iconView;
   public Object refreshState() { return null; }
}
