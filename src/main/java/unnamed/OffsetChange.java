package unnamed;

/**
 * A width and height packed into one long, each stored as float bits: width in the high half, height in the low half.
 */
public final class OffsetChange {
    public final long packedValue;
    /**
     * The long is stored as-is. For example, width 1.0f and height 2.0f pack to
     * 0x3F80000040000000.
     */
    public OffsetChange(long j) {
        this.packedValue = j;
    }
    /** The height component, read from the low 32 bits. */
    public static final float getHeight(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }
    /** The width component, read from the high 32 bits. */
    public static final float getWidth(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }
    @Override public final boolean equals(Object object) {
        return (object instanceof OffsetChange) && this.packedValue == ((OffsetChange)object).packedValue;
    }
    @Override public final int hashCode() {
        long j = this.packedValue;
        // Folds the high half into the low half, the usual long hash.
        return (int)(j ^ j >>> 32);
    }
    @Override public final String toString() {
        long u = this.packedValue;
        // This one packed value prints as DpSize.Unspecified instead of its two halves.
        if (u == 9205357640488583168L) return "DpSize.Unspecified";
        return HashUtil.join(Dimension3.describe(getWidth(u)), " x ", Dimension3.describe(getHeight(u)));
    }
}
