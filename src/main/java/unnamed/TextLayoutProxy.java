/*
 * layout and decorationLayout are set from outside and may be null or detached; both methods then
 * fall back instead of failing. mapPosition converts through root coordinates.
 * getOffsetForPosition uses it to move a point from the decoration box into the inner field before
 * asking the first paragraph's Android Layout for the offset.
 */
package unnamed;

/**
 * A text field's latest text layout together with where the text and its decoration box sit.
 */
public final class TextLayoutProxy {
    public SelectionState layoutResult;
    public Coordinator layout;
    public Coordinator decorationLayout;

    public TextLayoutProxy(SelectionState layoutResult) {
        this.layoutResult = layoutResult;
    }

    /**
     * position in the inner text field's coordinates, in the decoration box's; unchanged while
     * either is not placed.
     */
    public final long mapPosition(long position) {
        Coordinator inner = this.layout;
        Coordinator decoration = this.decorationLayout;
        if (inner == null || decoration == null || !inner.isAttached() || !decoration.isAttached()) {
            return position;
        }
        // Subtracting the decoration's root origin from the point's root position gives the point
        // relative to the decoration. E.g. a point (5,5) in an inner field placed at root (10,20)
        // is root (15,25); with the decoration at root (4,4), that gives (11,21).
        long root = inner.localToRoot(position);
        long origin = decoration.localToRoot(0L);
        return DrawScope.pack(DrawScope.unpackX(root) - DrawScope.unpackX(origin), DrawScope.unpackY(root) - DrawScope.unpackY(origin));
    }

    /**
     * The character offset at position, given in the decoration box's coordinates; with
     * coerceInVisibleBounds a point outside the shown part of the text is first moved onto its
     * nearest edge. 0 before the text is laid out.
     */
    public final int getOffsetForPosition(long position, boolean coerceInVisibleBounds) {
        SelectionState result = this.layoutResult;
        if (result == null || result.paragraphs.paragraphInfos.isEmpty()) {
            return 0;
        }
        float x = DrawScope.unpackX(position);
        float y = DrawScope.unpackY(position);
        Coordinator inner = this.layout;
        Coordinator decoration = this.decorationLayout;
        if (inner != null && decoration != null && inner.isAttached() && decoration.isAttached()) {
            // mapPosition(0) is the inner origin in decoration coordinates, so subtracting it
            // turns a decoration point into an inner one.
            long shift = mapPosition(0L);
            x -= DrawScope.unpackX(shift);
            y -= DrawScope.unpackY(shift);
        }
        if (coerceInVisibleBounds && inner != null && inner.isAttached()) {
            // The clamp runs after the shift, in the inner field's coordinates, and needs only the
            // inner field to be attached.
            Bounds visible = SpanUtils.visibleBounds(inner);
            x = Math.max(visible.left, Math.min(x, visible.right));
            y = Math.max(visible.top, Math.min(y, visible.bottom));
        }
        // Only the first paragraph's layout is asked, so offsets beyond that paragraph are never
        // returned.
        android.text.Layout text = ((ParagraphInfo) result.paragraphs.paragraphInfos.get(0)).paragraph.layout;
        // y is truncated to int, and a y above the first line or below the last gives that edge
        // line.
        int line = text.getLineForVertical((int) y);
        return text.getOffsetForHorizontal(line, x);
    }
}
