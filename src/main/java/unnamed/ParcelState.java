/*
 * Parcels one arbitrary value with writeValue and reads it back with readValue; its CREATOR is a
 * MultiParcelCreator of kind 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved value carried across a parcel: writeToParcel writes it with writeValue, and the
 * constructor that MultiParcelCreator calls reads it back.
 */
public final class ParcelState implements Parcelable {
    public static final Parcelable.Creator<ParcelState> CREATOR = new MultiParcelCreator((byte) 2);
    public final Object value;

    public ParcelState(Parcel parcel) {
        // Passes this class's class loader so that readValue can resolve the app's own types
        // stored in the value.
        this.value = parcel.readValue(ParcelState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.value);
    }
}
