// Stand-in for AppCompat's SearchView (not served): only its text field class, whose B flag asks for the keyboard.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean B;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
