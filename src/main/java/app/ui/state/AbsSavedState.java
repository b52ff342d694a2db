/*
 * A Parcelable base holding a parent's saved state, where EMPTY_STATE stands for an absent parent.
 * Reading a null from a parcel yields EMPTY_STATE, and wrapping EMPTY_STATE yields null.
 */
package app.ui.state;

import B2.k;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;
    // Placeholder written in place of a missing super state.
    public static final a_2 EMPTY_STATE = new a_2();
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new k(3);

    /**
     * Leaves superState null, which writeToParcel writes as null and the parcel constructor reads
     * back as EMPTY_STATE.
     */
    public AbsSavedState() {
        this.superState = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        parcel.writeParcelable(this.superState, i2);
    }

    public AbsSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    public AbsSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            // Null is rejected; callers with no parent state pass EMPTY_STATE instead.
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }
}
