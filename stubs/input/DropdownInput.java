// Stand-in for Material's dropdown-menu end-icon delegate, renamed: follows whether its popup shows.
package input;

import android.widget.AutoCompleteTextView;

public class DropdownInput {
    public AutoCompleteTextView dropdown;
    public boolean showing;

    public void updateShowing(boolean newShowing) {
    }
}
