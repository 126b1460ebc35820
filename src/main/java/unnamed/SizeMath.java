/*
 * Holds one static helper; the protected constructor lets only subclasses create instances.
 */
package unnamed;

/**
 * Static helpers of packed sizes (the float bits of the width high, of the height low).
 */
public class SizeMath {
    protected SizeMath() {
    }

    /** The smaller of the width and the height of size. */
    public static float minDimension(long size) {
        // The signed values are compared: a width of -3 and a height of 5 give -3, whereas
        // SizeUtils.minDimension gives 3.
        return Math.min(DrawScope.unpackX(size), DrawScope.unpackY(size));
    }
}
