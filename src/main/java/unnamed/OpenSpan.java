/*
 * A span's item, start, optional end and tag. toRange turns it into a SpanRange once an end is
 * known.
 */
package unnamed;

/**
 * A span being built by SpannedBuilder; end stays Integer.MIN_VALUE while it is open.
 */
public final class OpenSpan {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public OpenSpan(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /** The form with defaults: bit 4 of mask leaves end open; the tag is empty. */
    public OpenSpan(Object item, int start, int end, int mask) {
        // Any mask with bit 4 set, such as 4 or 5, ignores the end argument and leaves end open.
        // Mask 0 keeps end.
        this(start, (mask & 4) != 0 ? Integer.MIN_VALUE : end, item, "");
    }

    /** The finished range; an open span ends at defaultEnd. */
    public final SpanRange toRange(int defaultEnd) {
        int end = this.end == Integer.MIN_VALUE ? defaultEnd : this.end;
        // This happens only when the span is still open and defaultEnd is also Integer.MIN_VALUE.
        // The fault is then reported through Checks.illegalState.
        if (end == Integer.MIN_VALUE) {
            Checks.illegalState("Item.end should be set first");
        }
        return new SpanRange(this.item, this.start, end, this.tag);
    }
}
