/*
 * Carries an activity's result code and optional Intent across a Parcel; writeToParcel lays out
 * the fields and CREATOR rebuilds them.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of an activity: its result code and the Intent it returned, if any.
 */
public final class IntentParcelable implements Parcelable {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new MultiParcelCreator((byte) 0);
    public final Intent data;
    public final int resultCode;

    public IntentParcelable(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: the int code, then a presence flag of 1 or 0, then the Intent only when
        // present; a reader must read them back in this same order.
        parcel.writeInt(resultCode);
        parcel.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(parcel, flags);
        }
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + resultCode + ", data=" + data + "}";
    }
}
