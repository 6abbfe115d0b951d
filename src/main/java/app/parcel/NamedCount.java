/*
 * A Parcelable pair of a label and a count, written in the SafeParcel field format, with CREATOR
 * supplying the reading side.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedCount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedCount> CREATOR = new ParcelCreator(2);
    public final int count;
    public final String label;

    /**
     * Both values are fixed at construction and never change.
     */
    public NamedCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field 1 holds the label, field 2 the count as a 4-byte int.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, label, false);
        SafeParcelWriter.writeInt(out, 2, count);
        // Closing the header records the object's total size, which lets a reader skip fields it
        // does not know.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
