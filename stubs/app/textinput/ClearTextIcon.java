// Stand-in for renamed library code (app.textinput.ClearTextIcon); only the members the app calls.
package app.textinput;

public class ClearTextIcon {
   public ClearTextIcon() {}
   public Object editText;
   public Object iconView;
   public Object refreshState() { return null; }
}
