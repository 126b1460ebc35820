/*
 * Rebuilds a ParcelList from a parcel holding an int count followed by that many values; both
 * createFromParcel overloads route through readFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListParcelCreator implements Parcelable.ClassLoaderCreator {

    public static ParcelList readFromParcel(Parcel in, ClassLoader loader) {

        // Without a caller loader, values are read with the loader that loaded this class.
        if (loader == null) {
            loader = ListParcelCreator.class.getClassLoader();
        }

        int n = in.readInt();

        // A zero count returns an empty ParcelList without a builder; a negative count skips the
        // loop and builds an empty one.
        if (n == 0) {
            return new ParcelList();
        }

        ListBuilder builder = ListFactory.instance.create();

        for (int i = 0; i < n; i++) {
            builder.add(in.readValue(loader));
        }

        return new ParcelList(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return readFromParcel(in, null);
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader classLoader) {
        return readFromParcel(in, classLoader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelList[size];
    }
}
