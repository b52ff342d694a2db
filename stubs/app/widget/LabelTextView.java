// Stand-in for Material's prefix/suffix label TextView of a text field under the readable name the app uses.
package app.widget;

public class LabelTextView extends android.widget.TextView {
   public LabelTextView(android.content.Context context) {
      super(context);
   }
}
