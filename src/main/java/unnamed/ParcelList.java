/*
 * Parcels a PersistentList as an int count followed by each element written with writeValue.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An immutable list that can be written to a parcel: its size, then each element with
 * writeValue, in order. ListParcelCreator reads it back.
 */
public final class ParcelList implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ListParcelCreator();

    public final PersistentList list;

    public ParcelList() {
        // The no-argument form wraps SmallPersistentList.EMPTY, which parcels as a lone 0.
        this(SmallPersistentList.EMPTY);
    }

    public ParcelList(PersistentList list) {
        this.list = list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        PersistentList list = this.list;
        int size = list.size();
        // The count comes first so the reader knows how many values follow; a list of two writes 2
        // and then its two elements in index order.
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeValue(list.get(i));
        }
    }
}
