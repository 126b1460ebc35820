/*
 * Computes a vertical menu position next to an anchor rectangle. The result is the anchor's top,
 * plus the anchor's alignment point, minus the menu's alignment point, plus a fixed offset.
 * Equality compares both alignments and the offset, so providers with the same settings are equal.
 */
package unnamed;

public final class VerticalPositionProvider implements DeltaApplier {
    public final VerticalBias menuAlignment;
    public final VerticalBias anchorAlignment;
    public final int offset;

    public VerticalPositionProvider(VerticalBias aligner, VerticalBias aligner2, int offset) {
        this.menuAlignment = aligner;
        this.anchorAlignment = aligner2;
        this.offset = offset;
    }

    @Override
    public final int apply(SizeRect anchorBounds, long windowSize, int menuHeight) {
        int anchorHeight = anchorBounds.height();
        // With top 100, an anchor alignment of 20, a menu alignment of 50 and offset 8, the result
        // is 100 + 20 - 50 + 8 = 78.
        return anchorBounds.top + this.anchorAlignment.alignOffset(0,
                anchorHeight) + (-this.menuAlignment.alignOffset(0,
                menuHeight)) + this.offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof VerticalPositionProvider && this.menuAlignment.equals(((VerticalPositionProvider) obj).menuAlignment) && this.anchorAlignment.equals(((VerticalPositionProvider) obj).anchorAlignment) && this.offset == ((VerticalPositionProvider) obj).offset;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash multiplies the menu bias hash by 31, folds in the anchor bias with
        // HashUtil.hashStep, and then adds the offset's hash.
        int hashCode = Float.hashCode(this.menuAlignment.bias);
        return Integer.hashCode(this.offset) + HashUtil.hashStep(this.anchorAlignment.bias,
                hashCode * 31,
                31);
    }

    @Override
    public final String toString() {
        return "Vertical(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ", offset=" + this.offset + ")";
    }
}
