// Stand-in for renamed library code (app.textinput.DraftPair); only the members the app calls.
package app.textinput;

public class DraftPair extends app.textinput.LoginButtonHost {
   public DraftPair() {}
   public Object handleClick() { return null; }
   public android.view.View iconView;
}
