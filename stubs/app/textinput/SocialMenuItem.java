// Stand-in for renamed library code (app.textinput.SocialMenuItem); only the members the app calls.
package app.textinput;

public class SocialMenuItem extends app.textinput.LoginButtonHost {
   public SocialMenuItem() {}
   public Object refreshState() { return null; }
   public android.widget.EditText textView;
}
