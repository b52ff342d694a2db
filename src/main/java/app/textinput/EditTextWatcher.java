/*
 * Keeps a TextInputLayout in step with edits to its EditText. After each change it calls the
 * layout's update hooks u, n and v as the layout's flags allow, then compares the field's line
 * count with the last one seen; when the text shrinks to fewer lines, the field's minimum height
 * is set back to the layout's P0 value.
 */
package app.textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.tasks.ViewRegistry;

import java.util.WeakHashMap;

public final class EditTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    public int lineCount;

    public EditTextWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        // The line count at construction is the baseline for the first comparison.
        this.lineCount = editText.getLineCount();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        this.layout.u(!this.layout.W0, false);
        if (this.layout.G) {
            this.layout.n(s);
        }

        if (this.layout.O_3) {
            this.layout.v(s);
        }

        int newLines = this.editText.getLineCount();
        if (newLines != this.lineCount) {
            // Only a drop in lines touches the minimum height; growing text just updates the
            // stored count.
            if (newLines < this.lineCount) {
                WeakHashMap views = ViewRegistry.views;
                // The height is written only when it differs, avoiding a redundant layout pass.
                if (this.editText.getMinimumHeight() != this.layout.P0) {
                    this.editText.setMinimumHeight(this.layout.P0);
                }
            }

            // The baseline follows every change, so going from 3 lines to 2 resets the height once
            // and then stores 2.
            this.lineCount = newLines;
        }

    }
}
