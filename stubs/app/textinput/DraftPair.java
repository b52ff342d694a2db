// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (DraftPair); only the members called.
package app.textinput;

public class DraftPair extends app.textinput.LoginButtonHost {
   public DraftPair() {}
   public Object handleClick() { return null; }
   public android.view.View iconView;
}
