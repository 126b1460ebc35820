/*
 * Converts between dp, sp and pixels using the two factors an implementation supplies. Every
 * conversion multiplies or divides by density, and sp conversions also use fontScale.
 */
package unnamed;

/**
 * Pixels per dp (density) and the user's text scale (fontScale).
 */
public interface Density {
    float getDensity();

    float getFontScale();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** The dp value in whole pixels, rounded; an infinite value gives Integer.MAX_VALUE. */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /** The dp of px pixels. */
    default float toDp(float px) {
        return px / getDensity();
    }

    /** The pixels of a text unit in sp, scaled by the font scale. */
    default float textUnitToPx(long unit) {
        // Any unit type other than sp throws IllegalStateException.
        if (TextUnitUtils.typeOf(unit) != TextUnitUtils.SP) {
            throw new IllegalStateException("Only sp units can be converted to px");
        }
        // Example: 14 sp at a font scale of 1.5 and a density of 2 gives 42 px.
        return TextUnitUtils.valueOf(unit) * getFontScale() * getDensity();
    }

    /** The sp text unit of px pixels. */
    default long pxToTextUnit(float px) {
        // The inverse of textUnitToPx: 42 px with those same factors gives 14 sp.
        return TextUnitUtils.pack(px / (getFontScale() * getDensity()), TextUnitUtils.SP);
    }

    /**
     * The pixel size of a packed dp size (width in the high, height in the low 32 bits, each a
     * float); the unspecified size stays unspecified.
     */
    default long toSize(long dpSize) {
        // That packed value is the unspecified size, which is passed through untouched.
        if (dpSize == 0x7fc000007fc00000L) {
            return dpSize;
        }
        // Each 32-bit half is read as float bits, converted on its own and repacked.
        return LongBox.pack(toPx(Float.intBitsToFloat((int) (dpSize >> 32))),
                toPx(Float.intBitsToFloat((int) dpSize)));
    }

    /** The dp size of a packed pixel size, packed the same way; unspecified stays unspecified. */
    default long pxSizeToDp(long size) {
        if (size == 0x7fc000007fc00000L) {
            return size;
        }
        return LongBox.pack(Float.intBitsToFloat((int) (size >> 32)) / getDensity(),
                Float.intBitsToFloat((int) size) / getDensity());
    }
}
