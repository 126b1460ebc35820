/*
 * Round-trips saved state through an Android Parcel under Robolectric: values are written, the
 * position is rewound, and the matching creator reads them back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    @Test
    public void aSavedLongStateComesBackFromItsParcel() {
        Parcel parcel = Parcel.obtain();
        new ParcelableLong(42L).writeToParcel(parcel, 0);
        // Needed because writing leaves the position at the end of the data.
        parcel.setDataPosition(0);
        assertEquals(42L, ParcelableLong.CREATOR.createFromParcel(parcel).getLongValue());
        // Reading must consume exactly the bytes that were written.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void aSavedListComesBackInOrderAndAnEmptyOneStaysEmpty() {
        Parcel parcel = Parcel.obtain();
        ListBuilder builder = ListFactory.instance.create();
        builder.add("a");
        builder.add(1);
        builder.add(null);
        new ParcelList(builder.build()).writeToParcel(parcel, 0);
        // A second, empty list is written right after the first, so both sit in one parcel and are
        // read back in that order.
        new ParcelList().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // CREATOR reads only the first list and leaves the position at the start of the second.
        PersistentList list = ((ParcelList) ParcelList.CREATOR.createFromParcel(parcel)).list;
        assertEquals(3, list.size());
        assertEquals("a", list.get(0));
        assertEquals(1, list.get(1));
        assertEquals(null, list.get(2));
        // The empty list reads back with size 0 through readFromParcel directly.
        assertEquals(0, ListParcelCreator.readFromParcel(parcel, null).list.size());
        parcel.recycle();
    }
}
