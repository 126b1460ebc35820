/*
 * Packs, unpacks and converts colours held as longs, and boxes one in an instance where an object
 * is needed. fromArgb and toArgb move the ARGB int between an int and the high half of the long;
 * alpha, withAlpha and format all read through toArgb, so each treats UNSPECIFIED as transparent
 * black.
 */
package unnamed;

/**
 * A colour packed in a long: an sRGB colour keeps its ARGB bits in the high 32 bits and zero in
 * the low ones; UNSPECIFIED marks the absence of a colour. An instance boxes one such value.
 */
public final class ColorValue {
    /**
     * 16 can never be a colour made by fromArgb, whose low 32 bits are always zero, so the two
     * never clash.
     */
    public static final long UNSPECIFIED = 16L;
    /** The composition's stability marker of the class: 0, stable, as every value is immutable. */
    public static final int stability = 0;
    public static final long transparent = 0L;
    public static final long black = fromArgb(0xFF000000);
    public static final long white = fromArgb(0xFFFFFFFF);
    /** black and white under the names the profile views use. */
    public static final long BLACK = black;
    public static final long WHITE = white;
    /** Black at 32 % alpha, the colour of a scrim or a soft shadow behind a raised panel. */
    public static final long SCRIM = fromArgb(0x52000000);

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long fromArgb(int argb) {
        // The cast to long sign-extends, but the shift pushes those extra bits out:
        // fromArgb(0xFF000000) is 0xFF00000000000000.
        return ((long) argb) << 32;
    }

    /** The ARGB int of color; UNSPECIFIED gives transparent black. */
    public static int toArgb(long color) {
        // The unsigned shift and int cast keep exactly the high 32 bits; the low half, including
        // any colour-space id, is dropped.
        return isUnspecified(color) ? 0 : (int) (color >>> 32);
    }

    public static boolean equal(long color, long other) {
        // Bitwise equality: the same colour tagged with two colour spaces counts as different.
        return color == other;
    }

    public static boolean isUnspecified(long color) {
        return color == UNSPECIFIED;
    }

    public static float alpha(long color) {
        // Example: SCRIM has the alpha byte 0x52, which is 82, giving about 0.32; UNSPECIFIED
        // gives 0.
        return (toArgb(color) >>> 24) / 255.0F;
    }

    /** color with its alpha replaced by alpha, from 0 to 1. */
    public static long withAlpha(float alpha, long color) {
        // Clamps alpha to the range 0 to 1 first; 0.5 gives round(127.5) = 128. The RGB of color
        // is kept and the result is always sRGB-packed, so an UNSPECIFIED color turns into black
        // at the given alpha.
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return fromArgb((a << 24) | (toArgb(color) & 0xFFFFFF));
    }

    public static String format(long color) {
        if (isUnspecified(color)) {
            return "Color.Unspecified";
        }
        int argb = toArgb(color);
        // Masking with 0xFF and the unsigned shift keep each channel between 0 and 255 despite the
        // sign bit; black prints as Color(0.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1).
        return "Color(" + ((argb >> 16) & 0xFF) / 255.0F + ", " + ((argb >> 8) & 0xFF) / 255.0F + ", "
                + (argb & 0xFF) / 255.0F + ", " + (argb >>> 24) / 255.0F + ", sRGB IEC61966-2.1)";
    }

    /**
     * color carried over to the colour space target, by Android's colour maths; target must be
     * one Android names.
     */
    public static long convert(long color, ColorSpaces target) {
        // The source space comes from the colour's own low six bits, so an sRGB colour, whose low
        // bits are 0, converts from Named.values()[0]. Example for target id 17: Android tags the
        // result with 16, and masking with -64 then or-ing in 17 puts 17 back in the low six bits.
        long converted = android.graphics.Color.convert(android.graphics.Color.red(color), android.graphics.Color.green(color),
                android.graphics.Color.blue(color), android.graphics.Color.alpha(color),
                ColorSpaces.androidSpace((int) (color & 63)), ColorSpaces.androidSpace(target.id));
        // Android's ids above 15 are one below ours.
        return target.id <= 15 ? converted : converted & -64 | target.id;
    }

    @Override
    public boolean equals(Object other) {
        // Same bitwise rule as equal, and consistent with hashCode, which hashes the same long.
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
