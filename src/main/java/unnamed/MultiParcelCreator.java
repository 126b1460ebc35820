/*
 * One Parcelable.Creator serves seven parcelable types, selected by kind: 0 IntentParcelable, 1
 * DefaultLazyKey, 2 ParcelState, 3 ParcelImpl, 4 FloatParcelable, 5 ParcelableInteger, and
 * anything else ParcelableLong. createFromParcel and newArray use the same mapping, so a creator
 * must be built with the kind of the type it is registered for.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class MultiParcelCreator implements Parcelable.Creator {

    public final byte kind;

    public MultiParcelCreator(byte b) {
        this.kind = b;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                parcel.getClass();
                // Reads the int field first, then a presence int where 0 means no intent follows;
                // the writer must use the same order.
                int readInt = parcel.readInt();
                Intent createFromParcel = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new IntentParcelable(createFromParcel, readInt);
            case 1:
                return new DefaultLazyKey(parcel.readInt());
            case 2:
                parcel.getClass();
                return new ParcelState(parcel);
            case 3:
                return new ParcelImpl(parcel);
            case 4:
                return new FloatParcelable(parcel.readFloat());
            case 5:
                return new ParcelableInteger(parcel.readInt());
            // Covers every kind outside 0 to 5, negatives included.
            default:
                return new ParcelableLong(parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new IntentParcelable[i];
            case 1:
                return new DefaultLazyKey[i];
            case 2:
                return new ParcelState[i];
            case 3:
                return new ParcelImpl[i];
            case 4:
                return new FloatParcelable[i];
            case 5:
                return new ParcelableInteger[i];
            default:
                return new ParcelableLong[i];
        }
    }
}
