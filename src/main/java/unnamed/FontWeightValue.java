/*
 * A validated weight with equality by weight alone, so new FontWeightValue(700) equals bold and
 * both hash to 700.
 */
package unnamed;

/**
 * The thickness of a font's glyphs, from 1 to 1000: 400 is normal and 700 bold.
 */
public final class FontWeightValue {
    /**
     * Shared constants for common weights; any other weight in range can be built directly.
     */
    public static final FontWeightValue Normal = new FontWeightValue(400);
    public static final FontWeightValue medium = new FontWeightValue(500);
    public static final FontWeightValue semiBold = new FontWeightValue(600);
    public static final FontWeightValue bold = new FontWeightValue(700);

    public final int weight;

    public FontWeightValue(int weight) {
        // Both bounds are inclusive: 1 and 1000 pass, while 0 or 1001 throw.
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FontWeightValue && ((FontWeightValue) other).weight == this.weight;
    }

    @Override
    public final int hashCode() {
        // The weight itself is the hash, matching equals, which compares only weight.
        return this.weight;
    }

    @Override
    public final String toString() {
        return "FontWeight(weight=" + this.weight + ")";
    }
}
