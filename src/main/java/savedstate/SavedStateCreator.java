/*
 * Parcelable creator that rebuilds ViewState only as the shared EMPTY_STATE, rejecting parcels
 * that carry a super state.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ViewState;

/**
 * Kind 5 reads a ViewState with no super state, which is always EMPTY_STATE.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ViewState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewState createFromParcel(Parcel in, ClassLoader loader) {
        // The parcel holds only a super state, which must be null; anything else is rejected
        // rather than dropped.
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        // Returns the shared instance, so every read yields the same object.
        return ViewState.EMPTY_STATE;
    }

    @Override
    public final ViewState createFromParcel(Parcel in) {
        // Delegates with no class loader.
        return createFromParcel(in, null);
    }

    @Override
    public final ViewState[] newArray(int size) {
        return new ViewState[size];
    }
}
