/*
 * Maps values between two scales through paired lookup tables of equal, nonzero length. Both
 * directions delegate to Strings.interpolate, with the two arrays in swapped order. Equality,
 * hashing and toString work on array contents, not array identity.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleMapping {

    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromValues, float[] toValues) {
        // Rejects tables of different length and empty tables. throw null ends the branch should
        // throwIllegalArgumentMessage return.
        if (fromValues.length != toValues.length || fromValues.length == 0) {
            TransferCurve.throwIllegalArgumentMessage("Array lengths must match and be nonzero");
            throw null;
        }
        // The arrays are stored without copying, so the caller's later changes to them alter
        // conversions.
        fromSpValues = fromValues;
        toDpValues = toValues;
    }

    @Override
    public final float convertDpToSp(float fromValue) {
        float[] array2 = toDpValues;
        float[] array3 = fromSpValues;
        // fromValue is located in toDpValues and mapped to fromSpValues, the reverse array order
        // of convertSpToDp.
        return Strings.interpolate(fromValue, array2, array3);
    }

    @Override
    public final float convertSpToDp(float toValue) {
        float[] array2 = fromSpValues;
        float[] array3 = toDpValues;
        return Strings.interpolate(toValue, array2, array3);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null && o instanceof FontScaleConverter) {
                FontScaleConverter that = (FontScaleConverter)o;
                if (Arrays.equals(fromSpValues, that.fromSpValues) && true == Arrays.equals(toDpValues, that.toDpValues)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int arrayResult1 = Arrays.hashCode(fromSpValues);
        // Multiplying the first content hash by 31 before adding the second keeps the hash
        // consistent with the content-based equals.
        int n = arrayResult1 * 31;
        int n2 = Arrays.hashCode(toDpValues);
        return n + n2;
    }

    @Override
    public final String toString() {
        String str1 = Arrays.toString(fromSpValues);
        str1.getClass();
        String str2 = Arrays.toString(toDpValues);
        str2.getClass();

        return "FontScaleConverter{fromSpValues=" + str1 + ", toDpValues=" + str2 + '}';
    }
}
