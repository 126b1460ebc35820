package unnamed;

/**
 * How content of one size is scaled into a space of another: crop, fit, fill bounds and so on.
 */
public interface ScaleRule {
    /**
     * The horizontal and vertical scale for content of srcSize drawn into dstSize; sizes and the
     * result pack two floats, the first in the high 32 bits and the second in the low.
     */
    long combineScale(long srcSize, long dstSize);
}
