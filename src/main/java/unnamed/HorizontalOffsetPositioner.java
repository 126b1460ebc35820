package unnamed;

public final class HorizontalOffsetPositioner implements OffsetPositioner {
    public final ni menuAlignment;
    public final ni anchorAlignment;
    public final int offset;

    public HorizontalOffsetPositioner(ni menuAlignment, ni anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculateOffset(SizeRect sizeRect, long j, int i, LayoutDirection direction) {
        int width = sizeRect.d();
        int anchorOffset = this.anchorAlignment.a(0, width, direction);
        int menuOffset = -this.menuAlignment.a(0, i, direction);
        // the offset is mirrored for right-to-left layouts
        int directedOffset = direction != LayoutDirection.Ltr ? -this.offset : this.offset;
        return sizeRect.a + anchorOffset + menuOffset + directedOffset;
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
        return Integer.hashCode(this.offset) + ConcatFormatter.b(this.anchorAlignment.a, Float.hashCode(this.menuAlignment.a) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Horizontal(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ", offset=" + this.offset + ")";
    }
}
