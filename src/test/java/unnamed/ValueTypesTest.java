/*
 * Checks small value types: Interval's argument checks, equality and text; packed two-float values
 * through ld1 and OffsetChange; LongList equality; ResultValue's failure handling; and
 * FontScaleConverter's table lookups.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ValueTypesTest {
    @Test
    public void intervalRejectsANegativeStartAndAnEndBeforeTheStart() {
        assertEquals("negative start index",
                assertThrows(IllegalArgumentException.class, () -> new Interval(-1, 2)).getMessage());
        assertEquals("end index greater than start",
                assertThrows(IllegalArgumentException.class, () -> new Interval(3, 2)).getMessage());
        assertEquals(new Interval(2, 2), new Interval(2, 2));
        assertEquals(67, new Interval(2, 5).hashCode());
        assertEquals("Interval(start=2, end=5)", new Interval(2, 5).toString());
    }

    @Test
    public void packedOffsetsKeepBothHalves() {
        long packed = ld1.a(1f, -2f);
        // 0x3F800000 is the float bit pattern of 1f and 0xC0000000 that of -2f, in the high and
        // low halves.
        assertEquals(0x3F800000C0000000L, packed);
        assertEquals(ld1.a(4f, 6f), ld1.g(ld1.a(3f, 4f), ld1.a(1f, 2f)));
        assertEquals(ld1.a(2f, 2f), ld1.f(ld1.a(3f, 4f), ld1.a(1f, 2f)));
        assertEquals(5f, ld1.e(ld1.a(3f, 4f)), 0f);
        assertEquals(ld1.a(0f, 9f), ld1.b(packed, 9f, 0));
        assertEquals(ld1.a(1f, -2f), ld1.b(packed, 9f, 3));
        // getWidth reads the high half, 1f, and getHeight the low half, -2f.
        assertEquals(1f, OffsetChange.getWidth(packed), 0f);
        assertEquals(-2f, OffsetChange.getHeight(packed), 0f);
        assertEquals("DpSize.Unspecified", new OffsetChange(9205357640488583168L).toString());
        // The same value with the sign bit of each half also set is expected to print as
        // Offset.Unspecified.
        assertEquals("Offset.Unspecified", ld1.i(9205357640488583168L | 0x8000000080000000L));
    }

    @Test
    public void longListComparesOnlyItsElements() {
        LongList small = new LongList(1);
        // The capacities 1 and 16 differ, but equals, hashCode and toString look only at the three
        // stored values; a fourth value in one breaks equality.
        LongList large = new LongList(16);
        for (long value = 1; value <= 3; value++) {
            small.add(value);
            large.add(value);
        }
        assertEquals(3, small.size);
        assertEquals(small, large);
        assertEquals(small.hashCode(), large.hashCode());
        assertEquals("[1, 2, 3]", small.toString());
        large.add(4);
        assertNotEquals(small, large);
    }

    @Test
    public void resultValueTellsFailuresFromSuccesses() {
        IllegalStateException error = new IllegalStateException("lost");
        // An ErrorHolder gives back its cause, while any other value, here a plain string, gives
        // null.
        assertEquals(error, ResultValue.exceptionOrNull(new ErrorHolder(error)));
        assertEquals(null, ResultValue.exceptionOrNull("done"));
        assertEquals("Success(done)", new ResultValue("done").toString());
        assertEquals("Failure(" + error + ")", new ResultValue(new ErrorHolder(error)).toString());
    }

    @Test
    public void fontScalingInterpolatesItsTableKeepsTheLastRatioBeyondItAndMirrorsNegatives() {
        FontScaleConverter converter = new FontScaleConverter(new float[]{8f, 10f, 12f}, new float[]{10f, 13f, 16f});
        // 11 sp lies halfway between 10 and 12, so it maps halfway between 13 and 16, to 14.5 dp;
        // converting 14.5 dp back gives 11.
        assertEquals(14.5f, converter.convertSpToDp(11f), 0.001f);
        // 24 sp is beyond the table, so the last ratio, 16 / 12, scales it to 32; -11 maps to the
        // negative of 11's value.
        assertEquals(32f, converter.convertSpToDp(24f), 0.001f);
        assertEquals(-14.5f, converter.convertSpToDp(-11f), 0.001f);
        assertEquals(11f, converter.convertDpToSp(14.5f), 0.001f);
    }
}
