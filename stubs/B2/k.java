// Stand-in for AndroidX customview's AbsSavedState CREATOR (kind 3), renamed by R8: reads back the empty state.
package B2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.state.AbsSavedState;

/**
 * Every kind reads back the empty state and refuses a non-null superState; kind is stored but
 * never consulted.
 */
public class k implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public k(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
