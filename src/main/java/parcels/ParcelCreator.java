/*
 * Parcelable creator that reads a NamedCount from the SafeParcel field format.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.parcel.NamedCount;

/**
 * Kind 2 reads a NamedCount: field 1 the label, field 2 the count.
 */
public final class ParcelCreator implements Parcelable.Creator<NamedCount> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final NamedCount createFromParcel(Parcel in) {
        // Reads the object header and returns the parcel offset where this object ends.
        int end = SafeParcelReader.validateObjectHeader(in);
        String label = null;
        int count = 0;
        // Fields may come in any order; a field that appears twice keeps its last value.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    label = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    count = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    // Skipping unknown field ids still lets parcels that carry extra fields be
                    // read.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws SafeParcelReader.ParseException if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        // Missing fields stay null and 0: a parcel holding only field 2 = 7 gives label null and
        // count 7.
        return new NamedCount(label, count);
    }

    @Override
    public final NamedCount[] newArray(int size) {
        return new NamedCount[size];
    }
}
