/*
 * Carries a text field's error message and whether it was shown through a Parcel, on top of the
 * superclass state. The reading constructor and writeToParcel must keep the same order: superclass
 * data, then the error CharSequence, then the shown flag as an int.
 */
package app.textinput;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.task.dispatch.ParcelCreator;

public final class TextInputSavedState extends K1.b_2 {
    public CharSequence error;
    public boolean errorShown;

    public TextInputSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // Only 1 reads as shown; any other int gives false.
        this.errorShown = in.readInt() == 1;
    }

    public String toString() {
        String stateName = "TextInputLayout.SavedState";

        // The builder capacity is only a size hint; the output looks like
        // "TextInputLayout.SavedState{1a2b3c error=...}".
        return (new StringBuilder(60 + stateName.length())).append(stateName).append("{").append(Integer.toHexString(System.identityHashCode(this)))
                .append(" error=").append(error).append("}").toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(this.error, dest, flags);
        // Written as 1 or 0 to match the reading constructor.
        dest.writeInt(this.errorShown ? 1 : 0);
    }

    /**
     * Built from superclass state only, so error starts null and errorShown false until set.
     */
    public TextInputSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Parcel uses this static CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new ParcelCreator(2);
}
