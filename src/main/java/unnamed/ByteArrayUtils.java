/*
 * Static array helpers that wrap System.arraycopy and Arrays: copies with default-parameter masks,
 * range copies that throw on an end past the source, concatenation, search, fills, hex text and
 * list views. The mask arguments all follow one pattern: each set bit replaces one parameter with
 * its default before the copy runs.
 */
package unnamed;

import java.util.Arrays;

/**
 * Static helpers of arrays: copies between arrays, ranges and searches.
 */
public class ByteArrayUtils {
    protected ByteArrayUtils() {
    }

    /** The last element of array, or null when it is empty. */
    public static Float lastElement(float[] array) {
        // Boxing lets an empty array return null instead of throwing.
        return array.length == 0 ? null : Float.valueOf(array[array.length - 1]);
    }

    /** Copies src[startIndex, endIndex) into dst from destinationOffset; the ranges may overlap. */
    public static Object[] copyInto(Object[] src, Object[] dst, int destinationOffset, int startIndex, int endIndex) {
        // System.arraycopy copies as if through a temporary array, so overlap is handled; e.g.
        // startIndex 1, endIndex 4 and offset 2 write src[1..3] to dst[2..4].
        System.arraycopy(src, startIndex, dst, destinationOffset, endIndex - startIndex);
        return dst;
    }

    /**
     * Copies src from index 0 to endIndex into dst from destinationOffset. mask is the mask of
     * parameters left at their default: 2 puts the copy at the start of dst, 8 copies up to the end
     * of src.
     */
    public static Object[] copyRange(Object[] src, Object[] dst, int destinationOffset, int endIndex, int mask) {
        // E.g. mask 10 (2 | 8) copies all of src to the start of dst.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = src.length;
        }
        return copyInto(src, dst, destinationOffset, 0, endIndex);
    }

    /** Copies src[startIndex, endIndex) into dst from destinationOffset; the ranges may overlap. */
    public static int[] copyInto(int[] src, int[] dst, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(src, startIndex, dst, destinationOffset, endIndex - startIndex);
        return dst;
    }

    /** As copyRange of Object arrays, for int arrays. */
    public static int[] copyRange(int[] src, int[] dst, int destinationOffset, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = src.length;
        }
        return copyInto(src, dst, destinationOffset, 0, endIndex);
    }

    /** A new array of src[fromIndex, toIndex); toIndex past the end of src throws. */
    public static Object[] copyOfRange(Object[] src, int fromIndex, int toIndex) {
        // Arrays.copyOfRange would pad past the end with nulls instead of throwing, so the end is
        // checked first; a fromIndex above toIndex still throws from Arrays.
        if (toIndex > src.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + src.length + ").");
        }
        return Arrays.copyOfRange(src, fromIndex, toIndex);
    }

    /**
     * Copies src[startIndex, endIndex) into dst from destinationOffset. mask is the mask of
     * parameters left at their default: 2 destinationOffset 0, 4 startIndex 0, 8 endIndex src.length.
     */
    public static byte[] copyInto(byte[] src, byte[] dst, int destinationOffset, int startIndex, int endIndex, int mask) {
        // E.g. mask 14 copies the whole of src to the start of dst.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = src.length;
        }
        System.arraycopy(src, startIndex, dst, destinationOffset, endIndex - startIndex);
        return dst;
    }

    /** A new array of src[fromIndex, toIndex); toIndex past the end of src throws. */
    public static byte[] copyOfRange(byte[] src, int fromIndex, int toIndex) {
        // Checked here as in the Object version, because Arrays would pad with zeros.
        if (toIndex > src.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + src.length + ").");
        }
        return Arrays.copyOfRange(src, fromIndex, toIndex);
    }

    /** A new array of first's bytes followed by second's. */
    public static byte[] concat(byte[] first, byte[] second) {
        // copyOf makes the full-length array with first at the front and zeros after, and the
        // arraycopy then fills those zeros; e.g. [1, 2] and [3] give [1, 2, 3].
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /** The first index holding an element equal to value (null matches null), or -1. */
    /** Sets every element of array to value. */
    public static void fillControl(long[] array, long value) {
        java.util.Arrays.fill(array, value);
    }

    /** Nulls the elements from fromIndex up to toIndex. */
    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        java.util.Arrays.fill(array, fromIndex, toIndex, null);
    }

    /** The last index of array. */
    public static int groupCount(long[] array) {
        // An empty array gives -1.
        return array.length - 1;
    }

    public static int indexOf(Object[] array, Object value) {
        // Scans from index 0, so with duplicates the lowest index wins; an empty array gives -1.
        for (int i = 0; i < array.length; i++) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
    /** The bytes as hex digits, two per byte, in the digits of style. */
    public static String toHex(byte[] bytes, EncodingStyle style) {
        String digits = style.digits();
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b >> 4 sign-extends a negative byte, but & 0xF keeps only the high nibble; e.g. byte
            // -1 gives index 15 for both digits.
            builder.append(digits.charAt((b >> 4) & 0xF)).append(digits.charAt(b & 0xF));
        }
        return builder.toString();
    }

    /** A fixed-size list view of the array. */
    public static java.util.List asList(Object[] array) {
        // The list is backed by array: set writes through and the size is fixed.
        return Arrays.asList(array);
    }

    /** A new list of the bytes, boxed, in order. */
    public static java.util.List asByteList(byte[] bytes) {
        // Sized to the byte count up front; the list is separate from bytes.
        java.util.ArrayList list = new java.util.ArrayList(bytes.length);
        for (byte b : bytes) {
            list.add(Byte.valueOf(b));
        }
        return list;
    }
}
