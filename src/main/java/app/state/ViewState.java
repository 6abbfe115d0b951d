/*
 * Base for saved view state that wraps the parent's state and writes it first into the parcel.
 * EMPTY_STATE stands for "no parent state". The Parcelable constructor turns it into null, and the
 * Parcel constructor turns a null read back into EMPTY_STATE. A parent state of EMPTY_STATE
 * therefore survives a write and read round trip as EMPTY_STATE.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.SavedStateCreator;

public abstract class ViewState implements Parcelable {
    // Marker used in place of a missing super state.
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<ViewState> CREATOR = new SavedStateCreator(5);
    public final Parcelable superState;

    public ViewState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }

    public ViewState(Parcelable parcelable) {
        if (parcelable == null) {
            // Callers with no parent state must pass EMPTY_STATE, not null.
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public ViewState(Parcel source, ClassLoader classLoader) {
        Parcelable parcelable = source.readParcelable(classLoader);
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }
}
