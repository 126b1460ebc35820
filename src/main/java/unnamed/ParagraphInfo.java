/*
 * Describes one paragraph inside a larger text: its character range, its line range and its
 * vertical top and bottom. Its methods convert positions and bounds between paragraph-local and
 * whole-text coordinates, adding or removing startIndex and top.
 */
package unnamed;

public final class ParagraphInfo {
    public final int endIndex;
    public final int endLineIndex;
    public final ParagraphText paragraph;
    public final int startIndex;
    public final int startLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(ParagraphText paragraphText, int i, int i2, int i3, int i4, float f, float f2) {
        this.paragraph = paragraphText;
        this.startIndex = i;
        this.endIndex = i2;
        this.startLineIndex = i3;
        this.endLineIndex = i4;
        this.top = f;
        this.bottom = f2;
    }

    public final Bounds offsetToTop(Bounds bounds) {
        float f = this.top;
        // Packs x = 0 and y = top as raw float bits in the high and low halves, so the bounds move
        // down by top. With top 120, a local y of 5 becomes 125.
        return bounds.translate(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L));
    }

    /**
     * When z is set, the Unspecified range is returned unchanged. Otherwise both ends shift by
     * startIndex: local (2,5) with startIndex 10 becomes (12,15).
     */
    public final long toTextOffset(long j, boolean z) {
        if (z) {
            long j2 = TextRange.Unspecified;
            if (TextRange.equalsPacked(j, j2)) {
                return j2;
            }
        }
        int i3 = this.startIndex;
        return TextRange.pack(((int) (j >> 32)) + i3, i3 + ((int) (j & 4294967295L)));
    }

    /**
     * The same packing as offsetToTop with -top, mapping whole-text bounds back to paragraph-local
     * ones.
     */
    public final Bounds negateTop(Bounds bounds) {
        float f = -this.top;
        return bounds.translate(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L));
    }

    public final int convertLineIndex(int i) {
        int i2 = this.startIndex;
        // Clamps into [startIndex, endIndex] and then subtracts startIndex. With a range of 10 to
        // 20, an input of 3 gives 0 and 25 gives 10.
        return StateFactoryKt.coerceIn(i, i2, this.endIndex) - i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo other = (ParagraphInfo) obj;
        // The paragraph is compared by reference, and the floats by Float.compare.
        return this.paragraph == other.paragraph && this.startIndex == other.startIndex && this.endIndex == other.endIndex && this.startLineIndex == other.startLineIndex && this.endLineIndex == other.endLineIndex && Float.compare(this.top, other.top) == 0 && Float.compare(this.bottom, other.bottom) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.bottom) + HashUtil.hashStep(this.top, HashUtil.hashInt(this.endLineIndex, HashUtil.hashInt(this.startLineIndex, HashUtil.hashInt(this.endIndex, HashUtil.hashInt(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        return "ParagraphInfo(paragraph=" + this.paragraph + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", startLineIndex=" + this.startLineIndex + ", endLineIndex=" + this.endLineIndex + ", top=" + this.top + ", bottom=" + this.bottom + ')';
    }
}
