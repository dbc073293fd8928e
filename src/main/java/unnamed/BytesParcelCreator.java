/*
 * Rebuilds a BytesParcel from a Parcel by reading tagged fields until the position returned by
 * readHeader. Field 1 is read as an int and field 2 as a byte array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerStart = ParcelReader.readHeader(parcel);
        int intField = 0;
        byte[] arrayField = null;

        // Fields can arrive in any order. A field that never appears keeps its default of 0 or
        // null.
        while (parcel.dataPosition() < headerStart) {
            int tag = ParcelReader.readTag(parcel);
            int fieldId = ParcelReader.getFieldId(tag);

            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, tag);
                } else {
                    arrayField = ParcelReader.readByteArray(parcel, tag);
                }
            } else {
                intField = ParcelReader.readInt(parcel, tag);
            }
        }

        // Called after the loop ends so that checkEnd can compare the final position against the
        // value from readHeader.
        ParcelReader.checkEnd(parcel, headerStart);
        return new BytesParcel(intField, arrayField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BytesParcel[size];
    }
}
