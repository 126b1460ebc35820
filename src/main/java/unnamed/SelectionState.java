/*
 * Wraps the result of a text layout and answers questions about it by offset. Each query finds the
 * ParagraphInfo that holds the offset and subtracts its startIndex to get a local offset. It then
 * asks that paragraph's android.text.Layout, and for geometry it maps the answer back into
 * whole-text coordinates. The constructor builds the offset of every line's start once, so reading
 * it later needs no layout calls.
 */
package unnamed;

/**
 * The result of laying out text: what it was made from (input), the laid-out paragraphs and the
 * size it takes, width in the high and height in the low 32 bits.
 */
public class SelectionState {
    public final LayoutInput input;
    public final LineLayout paragraphs;
    public final long size;
    /** The offset in the text at which each line starts, by line index across the paragraphs. */
    public final java.util.List offsets = new java.util.ArrayList();

    public SelectionState(LayoutInput input, LineLayout paragraphs, long size) {
        this.input = input;
        this.paragraphs = paragraphs;
        this.size = size;
        // Walks the paragraphs in list order, so offsets follows that order.
        for (Object item : paragraphs.paragraphInfos) {
            ParagraphInfo info = (ParagraphInfo) item;
            android.text.Layout layout = info.paragraph.layout;
            for (int line = 0; line < layout.getLineCount(); line++) {
                // Turns a local line start into a whole-text offset: startIndex 40 with a line
                // starting at local 12 gives 52.
                this.offsets.add(info.startIndex + layout.getLineStart(line));
            }
        }
    }

    /** The direction of the paragraph that holds offset. */
    public final LayoutDirection paragraphDirection(int offset) {
        ParagraphInfo info = this.paragraphs.paragraphFor(offset);
        android.text.Layout layout = info.paragraph.layout;
        // For example, offset 52 in a paragraph that starts at 40 asks the layout about local
        // offset 12.
        int line = layout.getLineForOffset(offset - info.startIndex);
        // Any value other than DIR_RIGHT_TO_LEFT counts as Ltr.
        return layout.getParagraphDirection(line) == android.text.Layout.DIR_RIGHT_TO_LEFT ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    /** The direction of the bidi run that holds the character at offset. */
    public final LayoutDirection bidiRunDirection(int offset) {
        ParagraphInfo info = this.paragraphs.paragraphFor(offset);
        return info.paragraph.layout.isRtlCharAt(offset - info.startIndex) ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    /** The box of the character at offset, in the coordinates of the whole text. */
    public final Bounds getBoundingBox(int offset) {
        ParagraphInfo info = this.paragraphs.paragraphFor(offset);
        android.text.Layout layout = info.paragraph.layout;
        int local = offset - info.startIndex;
        int line = layout.getLineForOffset(local);
        float start = layout.getPrimaryHorizontal(local);
        // The far edge is the next character's position when that stays inside the line, or at the
        // very end of the paragraph's text; otherwise the line's right edge is used.
        float end = local + 1 < layout.getLineEnd(line) || local + 1 == info.paragraph.text.length()
                ? layout.getPrimaryHorizontal(local + 1) : layout.getLineRight(line);
        // min and max put the edges in order, because in right-to-left text the next position lies
        // to the left of the start.
        Bounds bounds = new Bounds(Math.min(start, end), layout.getLineTop(line), Math.max(start, end), layout.getLineBottom(line));
        // The box is built in paragraph coordinates, so the ParagraphInfo converts it into those
        // of the whole text.
        return info.offsetToTop(bounds);
    }

    /** The outline of the characters from start to end, in the coordinates of the whole text. */
    public final android.graphics.Path getPath(int start, int end) {
        android.graphics.Path path = new android.graphics.Path();
        for (Object item : this.paragraphs.paragraphInfos) {
            ParagraphInfo info = (ParagraphInfo) item;
            // Clamps the range to this paragraph; a paragraph outside it gives from >= to and is
            // skipped, so start >= end returns an empty path.
            int from = Math.max(start, info.startIndex);
            int to = Math.min(end, info.endIndex);
            if (from < to) {
                android.graphics.Path part = new android.graphics.Path();
                info.paragraph.layout.getSelectionPath(from - info.startIndex, to - info.startIndex, part);
                // Each part is measured from its own paragraph's top, so it is moved down by
                // info.top before it is joined.
                part.offset(0.0f, info.top);
                path.addPath(part);
            }
        }
        return path;
    }
}
