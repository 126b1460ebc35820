package unnamed;

public abstract class InlineDensity {
    public static final int NONE = 0;
    /**
     * Both halves are NaN; == never matches NaN, so compare packed longs rather than unpacked
     * floats.
     */
    public static final long UNSPECIFIED = pack(Float.NaN, Float.NaN);

    // Density goes to the high 32 bits, font scale to the low 32 bits.
    public static long pack(float density, float fontScale) {
        // Masking with 0xFFFFFFFF stops a negative fontScale from sign-extending into the density
        // bits.
        return (Float.floatToRawIntBits(fontScale) & 4294967295L) | (((long) Float.floatToRawIntBits(density)) << 32);
    }

    public static String format(long packed) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (packed & 4294967295L)) + ')';
    }
}
