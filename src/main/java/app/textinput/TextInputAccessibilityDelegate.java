/*
 * Builds the accessibility description of a TextInputLayout. The platform delegate fills the node
 * first, then the spoken text, hint, maximum length, error and label links are overwritten from
 * the layout's current input, hint, placeholder, counter and error. The node text prefers typed
 * input, then the hint (with the placeholder appended when Q0 is false), then the placeholder
 * alone; before API 26 the hint is folded into the text itself. Both node setup and event
 * population end by handing over to the object returned by y.getCurrent().
 */
package app.textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.nodeinfo.LabelSupport;
import app.nodeinfo.NodeInfo;
import app.tasks.TextLayoutContext;
import app.widget.LabelTextView;

public final class TextInputAccessibilityDelegate extends TextLayoutContext {

    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout){

        super();

        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {

        View.AccessibilityDelegate delegate = this.accessibilityDelegate;
        AccessibilityNodeInfo nodeInfo = info.platformInfo;

        // Defaults are filled first so that every setter below overrides them.
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);

        TextInputLayout layout = this.textInputLayout;

        EditText editText = layout.getEditText();
        CharSequence inputText = editText != null ? editText.getText() : null;
        CharSequence hintText = layout.getHint();
        CharSequence errorText = layout.getError();

        CharSequence placeHolderText = layout.getPlaceholderText();

        int counterMaxLength = layout.getCounterMaxLength();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean showingText = !TextUtils.isEmpty(inputText);
        boolean hasHint = !TextUtils.isEmpty(hintText);
        boolean isHintEnabled = !layout.Q0;
        boolean showingError = !TextUtils.isEmpty(errorText);
        // An error takes precedence over the overflow description; with no error and an overflow
        // description of "Too long", hasCounterContent is still true.
        boolean hasCounterContent = showingError || !TextUtils.isEmpty(counterOverflowDescription);

        String hintSpeech;
        if (hasHint)
            hintSpeech = hintText.toString();
        else
            hintSpeech = "";

        LabelLayout netDelegate = layout.x;
        View labelView = netDelegate.labelView;
        int visibility = labelView.getVisibility();
        // jesli visibility == View.VISIBLE, tj. view jest widoczny
        if (visibility == View.VISIBLE) {
            nodeInfo.setLabelFor(labelView);
            if (Build.VERSION.SDK_INT >= 22) {
                LabelSupport.setLabeledBy(labelView, nodeInfo);
            }
        }
        else if (Build.VERSION.SDK_INT >= 22) {
            // When the label is hidden, the node is labelled by the secondary view instead, and
            // only on API 22 or later.
            labelView = netDelegate.secondaryView;
            LabelSupport.setLabeledBy(labelView, nodeInfo);
        }

        if (showingText) {
            info.setText(inputText);
        }
        else if (!TextUtils.isEmpty(hintSpeech)) {
            info.setText(hintSpeech);

            // With hint "Email" and placeholder "required" the text becomes "Email, required".
            if (isHintEnabled && placeHolderText != null) {
                String describedText = hintSpeech + ", " + placeHolderText;
                info.setText(describedText);
            }
        }
        else if (placeHolderText != null) {
            info.setText(placeHolderText);
        }

        if (!TextUtils.isEmpty(hintSpeech)) {
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintSpeech);
            } else {
                // Before API 26 the hint goes into the text and overwrites what was set above:
                // input "abc" with hint "Name" reads "abc, Name".
                String hintInline = showingText ? inputText + ", " + hintSpeech : hintSpeech;

                info.setText(hintInline);
            }

            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setShowingHintText(!showingText);
            }
            else {
                // Older platforms record the same showing-hint value through a boolean property on
                // info.
                info.setBooleanProperty(4, !showingText);
            }
        }

        int maxTextLength;
        // The limit is reported only when the text length equals counterMaxLength exactly: with a
        // maximum of 10, ten characters report 10 and nine report -1.
        if (inputText == null || inputText.length() != counterMaxLength) {
            maxTextLength = -1;
        }
        else {
            maxTextLength = counterMaxLength;
        }

        nodeInfo.setMaxTextLength(maxTextLength);

        if (hasCounterContent) {
            CharSequence counterText = showingError ? errorText : counterOverflowDescription;
            nodeInfo.setError(counterText);
        }

        // When F holds a text view, the node is marked as the label for it.
        LabelTextView prefixView = layout.F.textView;
        if (prefixView != null) {
            nodeInfo.setLabelFor(prefixView);
        }

        layout.y.getCurrent().initializeNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // The superclass fills the event first; the current y entry then adds its own content.
        super.onPopulateAccessibilityEvent(host, event);
        textInputLayout.y.getCurrent().populateEvent(event);
    }

}
