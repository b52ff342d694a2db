// Stand-in for renamed library code (app.textinput.DraftPair); only the members the app calls.
package app.textinput;

public class DraftPair {
   public DraftPair() {}
   public Object handleClick() { return null; }
   public Object iconView;
}
