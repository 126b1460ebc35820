/*
 * Interpolates packed colours one ARGB byte at a time, and rounds floats to ints with NaN
 * rejected.
 */
package unnamed;

/**
 * Static helpers.
 */
public class f51 {
    protected f51() {
    }

    /** The colour fraction of the way from start to stop, each sRGB component and alpha interpolated. */
    public static long y(long start, long stop, float fraction) {
        int from = ColorValue.toArgb(start);
        int to = ColorValue.toArgb(stop);
        int argb = 0;
        // Shifts 0, 8, 16 and 24 take the blue, green, red and alpha bytes of the ARGB ints in
        // turn.
        for (int shift = 0; shift < 32; shift += 8) {
            float channel = Interpolation.lerp((from >>> shift) & 0xFF, (to >>> shift) & 0xFF, fraction);
            // Rounding and then clamping keep each channel in 0..255, so it cannot spill into the
            // next byte; e.g. 0 to 255 at 0.5 gives 127.5, rounded to 128.
            argb |= Math.max(0, Math.min(255, Math.round(channel))) << shift;
        }
        return ColorValue.fromArgb(argb);
    }

    /** value rounded to the nearest int. */
    public static int G(float value) {
        // Checked first because Math.round(NaN) would quietly return 0.
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
