/*
 * Computes a uniform scale for fitting content into a space.
 */
package unnamed;

/**
 * Helpers of content scaling.
 */
public class SVG0 {
    protected SVG0() {
    }

    /**
     * The one scale that fits content of srcSize whole inside dstSize, keeping its aspect ratio:
     * the smaller of the width and height ratios. Sizes pack width high and height low.
     */
    public static float fitScale(long srcSize, long dstSize) {
        float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        // The mask keeps the low 32 bits, the height. Example: source 200x100 into 100x100 gives
        // 0.5 and 1.0, so the result is 0.5.
        float heightScale = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
        return Math.min(widthScale, heightScale);
    }
}
