/*
 * Describes a text for the modifier system: getNode builds a TextElementNode from these values
 * with DefaultFontSource.INSTANCE, and attach later copies them onto an existing node. Only a
 * change in text, style, overflow, soft wrap or line counts drops the node's cached layout and
 * asks for a new measurement. The layout callback is always replaced, at no such cost.
 */
package unnamed;

import java.util.Objects;

/**
 * The modifier element of a text: it makes a TextElementNode and, on update, hands the node the
 * new values and remeasures it when any of them changed.
 */
public final class TextElement extends BaseStateHolder {
    public final TextContent text;
    public final TextStyleSpec style;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ActionCallback2 onTextLayout;

    public TextElement(TextContent text, TextStyleSpec style, int overflow, boolean softWrap, int maxLines, int minLines,
            ActionCallback2 onTextLayout) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
    }

    @Override
    public final FocusNode getNode() {
        return new TextElementNode(text, style, DefaultFontSource.INSTANCE, overflow, softWrap, maxLines, minLines,
                onTextLayout);
    }

    @Override
    public final void attach(FocusNode focusNode) {
        TextElementNode node = (TextElementNode) focusNode;
        // onTextLayout is left out of this check, so a new callback alone does not remeasure.
        boolean changed = !Objects.equals(node.text, text) || !Objects.equals(node.style, style)
                || node.overflow != overflow || node.softWrap != softWrap || node.maxLines != maxLines
                || node.minLines != minLines;
        node.onShowSubstitution = onTextLayout;
        if (changed) {
            node.text = text;
            node.style = style;
            node.overflow = overflow;
            node.softWrap = softWrap;
            node.maxLines = maxLines;
            node.minLines = minLines;
            // Clearing the cache makes getLayoutCache build a new ParagraphCache from the updated
            // fields on the next measure.
            node.layoutCache = null;
            ContextInfoCollector.invalidateMeasurement(node);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextElement)) {
            return false;
        }
        TextElement that = (TextElement) other;
        // The callback is compared by identity, while hashCode leaves it out; equal elements still
        // hash alike.
        return Objects.equals(text, that.text) && Objects.equals(style, that.style) && overflow == that.overflow
                && softWrap == that.softWrap && maxLines == that.maxLines && minLines == that.minLines
                && onTextLayout == that.onTextLayout;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(text, style, overflow, softWrap, maxLines, minLines);
    }
}
