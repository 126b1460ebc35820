/*
 * One class serves as both directions of converter, chosen by toVector: true unpacks a LongBox
 * into a vector, and false packs a vector back into one.
 */
package unnamed;

/**
 * How offsets (LongBox) animate: converter turns one into a two-value AnimationVector (x, y) and
 * back; an animation ends when each coordinate is within visibilityThreshold (0.01 px) of its
 * target.
 */
public final class OffsetAnimationDefaults implements ActionCallback2 {
    public static final ValueConverter converter = new ValueConverter(new OffsetAnimationDefaults(true), new OffsetAnimationDefaults(false));
    public static final long visibilityThreshold = LongBox.pack(0.01F, 0.01F);

    public final boolean toVector;

    private OffsetAnimationDefaults(boolean toVector) {
        this.toVector = toVector;
    }

    @Override
    public Object invoke(Object value) {
        if (toVector) {
            long packed = ((LongBox) value).packedValue;
            // The high 32 bits hold x's float bits and the low 32 bits hold y's. A LongBox packed
            // from (3.5, -2) gives the vector (3.5, -2).
            return new AnimationVector(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed));
        }
        float[] values = ((AnimationVector) value).values;
        // Only values[0] and values[1] are read, so the vector must have at least two entries.
        return new LongBox(LongBox.pack(values[0], values[1]));
    }
}
