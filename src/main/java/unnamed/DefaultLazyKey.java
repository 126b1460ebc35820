/*
 * Parcelable key that wraps one int index; keys are equal when their indexes match, and the index
 * is written to a parcel as a single int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {

    /**
     * The parcel creator is a MultiParcelCreator built with kind 1.
     */
    public static final Creator<DefaultLazyKey> CREATOR = new MultiParcelCreator((byte) 1);

    public final int index;

    public DefaultLazyKey(int i) {
        this.index = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DefaultLazyKey)) return false;
        DefaultLazyKey other = (DefaultLazyKey) obj;
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return NumberFormatter.format(this.index, "DefaultLazyKey(index=", ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the index is written, so reading a key back needs exactly one int from the parcel.
        dest.writeInt(this.index);
    }
}
