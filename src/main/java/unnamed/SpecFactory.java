/*
 * Converts values to and from AnimationVector, with kind picking one of the conversions the class
 * comment lists. invoke switches on kind and casts the argument to the type that conversion
 * expects, so a value of another type fails with ClassCastException. Conversions into a vector
 * copy each component into a float, and conversions back read the components in the same order.
 */
package unnamed;

/**
 * The conversions of the animation value converters, by kind, each to an AnimationVector (even
 * kinds from 10, and 9) or back from one (odd kinds from 11, and 26): 9/26 a Float, 10/11 an
 * Integer, 12/13 a dp Float, 14/15 a dp offset and 16/17 a size and 18/19 an offset, each two
 * floats packed in a Long, 20/21 an int offset and 22/23 an int size, two ints packed in a Long,
 * 24/25 a Bounds.
 */
public final class SpecFactory implements ActionCallback2 {
    public final byte kind;

    public SpecFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9:
            case 12:
                return new AnimationVector(((Float) value).floatValue());
            case 26:
            case 13:
                return ((AnimationVector) value).values[0];
            case 10:
                return new AnimationVector(((Integer) value).intValue());
            case 11:
                // The cast truncates toward zero instead of rounding, so 2.9 gives 2 and -2.9
                // gives -2.
                return (int) ((AnimationVector) value).values[0];
            case 14:
            case 16:
            case 18: {
                long packed = (Long) value;
                return new AnimationVector(DrawScope.unpackX(packed), DrawScope.unpackY(packed));
            }
            case 15:
            case 17:
            case 19: {
                float[] values = ((AnimationVector) value).values;
                // DrawScope.pack puts the two floats back into a Long, the reverse of the unpackX
                // and unpackY used on the way in.
                return DrawScope.pack(values[0], values[1]);
            }
            case 20:
            case 22: {
                long packed = (Long) value;
                return new AnimationVector(IntOffsets.x(packed), IntOffsets.y(packed));
            }
            case 21: {
                float[] values = ((AnimationVector) value).values;
                // Each component is rounded to the nearest int, so 3.5 becomes 4 and -1.6 becomes
                // -2.
                return IntOffsets.pack(Math.round(values[0]), Math.round(values[1]));
            }
            case 23: {
                // A size is never negative, however far the animation overshoots.
                float[] values = ((AnimationVector) value).values;
                // Example: an overshoot to (-3.2, 10.6) packs as (0, 11).
                return IntOffsets.pack(Math.max(0, Math.round(values[0])), Math.max(0, Math.round(values[1])));
            }
            case 24: {
                Bounds bounds = (Bounds) value;
                return new AnimationVector(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
            case 25: {
                float[] values = ((AnimationVector) value).values;
                return new Bounds(values[0], values[1], values[2], values[3]);
            }
            default:
                // Only the kinds 9 to 26 have a conversion; any other kind throws here.
                throw new IllegalStateException("No conversion of kind " + kind);
        }
    }
}
