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
        parcel.setDataPosition(0);
        assertEquals(42L, ParcelableLong.CREATOR.createFromParcel(parcel).getLongValue());
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
