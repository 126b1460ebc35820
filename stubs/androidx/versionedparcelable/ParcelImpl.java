// Stand-in for androidx.versionedparcelable.ParcelImpl (AndroidX VersionedParcelable), which no
// registry here serves: the Parcelable that carries a versioned-parcelable value through a
// Parcel. Here the value is written with Parcel.writeValue and read back with readValue.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelImpl implements Parcelable {

    public static final Parcelable.Creator<ParcelImpl> CREATOR = new Parcelable.Creator<ParcelImpl>() {
        @Override
        public ParcelImpl createFromParcel(Parcel in) {
            return new ParcelImpl(in);
        }

        @Override
        public ParcelImpl[] newArray(int size) {
            return new ParcelImpl[size];
        }
    };

    private final Object value;

    /** Reads the value that writeToParcel wrote. */
    public ParcelImpl(Parcel in) {
        // Read with readValue in this stub; AndroidX reads a VersionedParcelable through a
        // VersionedParcelParcel.
        this.value = in.readValue(ParcelImpl.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.value);
    }
}
