/*
 * The layout is kept in a state made by mutableStateOf, so readers of layoutResult are told when a
 * new layout is stored.
 */
package unnamed;

/**
 * The links of one text: the text they are in and the layout last made of it (a SelectionState
 * in layoutResult, null until the text is laid out), from which their shapes are found.
 */
public final class LinkLayout {
    public final TextContent text;
    public final MutableState layoutResult = StateFactoryKt.mutableStateOf(null);

    public LinkLayout(TextContent text) {
        this.text = text;
    }

    /**
     * The part of range that the layout shows: range cut at the end of the last line laid out,
     * or null when range starts after it (the text was cut off by a line limit).
     */
    public static SpanRange rangeFor(SpanRange range, SelectionState layout) {
        java.util.List infos = layout.paragraphs.paragraphInfos;
        ParagraphInfo last = (ParagraphInfo) infos.get(infos.size() - 1);
        ParagraphText paragraph = last.paragraph;
        // lastOffset is where the last laid-out line ends. With lastOffset at 120, range 100 to
        // 150 becomes 100 to 120, range 130 to 140 gives null, and range 10 to 50 is returned as
        // the same object.
        int lastOffset = last.startIndex + paragraph.layout.getLineEnd(paragraph.getLineCount() - 1);
        if (range.start >= lastOffset) {
            return null;
        }
        return range.end <= lastOffset ? range : new SpanRange(range.item, range.start, lastOffset, range.tag);
    }
}
