/*
 * An immutable value pairing an item with a range and a tag. The constructor refuses start greater
 * than end, while equal bounds, an empty range, are allowed. Equality and hash both use item,
 * start, end and tag.
 */
package unnamed;

/** One item (a style, an annotation, a link) attached to start..end of a text, with a tag. */
public final class SpanRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public SpanRange(Object item, int start, int end, String tag) {
        // Only reversed ranges are refused; there is no check against a text length or for
        // negative offsets.
        if (start > end) {
            throw new IllegalArgumentException("Reversed range is not supported");
        }
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanRange)) {
            return false;
        }
        SpanRange range = (SpanRange) other;
        return EqualsUtil.areEqual(this.item, range.item) && this.start == range.start && this.end == range.end && EqualsUtil.areEqual(this.tag, range.tag);
    }

    @Override
    public final int hashCode() {
        // A null item adds 0 to the hash.
        int result = this.item == null ? 0 : this.item.hashCode();
        result = (result * 31 + this.start) * 31 + this.end;
        return result * 31 + this.tag.hashCode();
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ')';
    }
}
