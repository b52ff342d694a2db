// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (SocialMenuItem); only the members called.
package app.textinput;

public class SocialMenuItem extends app.textinput.LoginButtonHost {
   public SocialMenuItem() {}
   public Object refreshState() { return null; }
   public android.widget.EditText textView;
}
