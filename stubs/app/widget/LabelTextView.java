// Stand-in for renamed library code (app.widget.LabelTextView); only the members the app calls.
package app.widget;

public class LabelTextView {
   public LabelTextView() {}
}
