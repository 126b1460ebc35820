/*
 * Computes a popup's horizontal position. It takes the aligned point on the anchor's width,
 * subtracts the aligned point on the popup's own width, and adds a fixed offset whose sign flips
 * when the direction is not left-to-right. equals, hashCode and toString cover both alignments and
 * the offset.
 */
package unnamed;

public final class HorizontalOffsetPositioner implements OffsetPositioner {
    public final Color menuAlignment;
    public final Color anchorAlignment;
    public final int offset;

    public HorizontalOffsetPositioner(Color menuAlignment, Color anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculateOffset(SizeRect sizeRect, long j, int i, LayoutDirection direction) {
        // For example, with anchor left 100, align giving 200 on the anchor and 80 on the popup
        // width, and offset 8 in LTR, the result is 100 + 200 - 80 + 8 = 228.
        int width = sizeRect.width();
        int anchorOffset = this.anchorAlignment.align(0, width, direction);
        int menuOffset = -this.menuAlignment.align(0, i, direction);
        // the offset is mirrored for right-to-left layouts
        int directedOffset = direction != LayoutDirection.Ltr ? -this.offset : this.offset;
        return sizeRect.left + anchorOffset + menuOffset + directedOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HorizontalOffsetPositioner && this.menuAlignment.equals(((HorizontalOffsetPositioner) obj).menuAlignment) && this.anchorAlignment.equals(((HorizontalOffsetPositioner) obj).anchorAlignment) && this.offset == ((HorizontalOffsetPositioner) obj).offset;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.offset) + ConcatFormatter.hashStep(this.anchorAlignment.value, Float.hashCode(this.menuAlignment.value) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Horizontal(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ", offset=" + this.offset + ")";
    }
}
