/*
 * Pairs a String with an optional list of ranges and acts as a CharSequence over the string. An
 * empty range list is stored as null, so content with no ranges and content with an empty list are
 * equal and hash alike. The transforms and subSequence build new instances, but return the same
 * instance when there is nothing to change.
 */
package unnamed;

import java.util.List;

/** Text with ranges (SpanRange) of styles, annotations and links over it. */
public final class TextContent implements CharSequence {
    public final String text;
    public final List ranges;

    public TextContent(String text, List ranges) {
        this.text = text;
        // Example: new TextContent("ab", emptyList) keeps ranges null, so applyStyles and
        // withStyle return it untouched.
        this.ranges = ranges == null || ranges.isEmpty() ? null : ranges;
    }

    public TextContent(String text) {
        this(text, null);
    }

    /** The same text with each range replaced by what transform returns for it. */
    public final TextContent applyStyles(ActionCallback2 transform) {
        if (ranges == null) {
            return this;
        }
        // The result has one range per input range, in the same order.
        java.util.ArrayList<Object> styled = new java.util.ArrayList<>(ranges.size());
        for (Object range : ranges) {
            styled.add(transform.invoke(range));
        }
        return new TextContent(text, styled);
    }

    /** The same text with each range replaced by the ranges (a List) that transform returns for it. */
    public final TextContent withStyle(ActionCallback2 transform) {
        if (ranges == null) {
            return this;
        }
        java.util.ArrayList<Object> styled = new java.util.ArrayList<>(ranges.size());
        for (Object range : ranges) {
            // Each returned List may hold several ranges or none; if every list is empty, the new
            // content stores null ranges.
            styled.addAll((List) transform.invoke(range));
        }
        return new TextContent(text, styled);
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    /** The text of start..end with the ranges that overlap it. */
    @Override
    public final TextContent subSequence(int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException("start (" + start + ") should be less or equal to end (" + end + ')');
        }
        // The whole text returns this without slicing the ranges.
        if (start == 0 && end == this.text.length()) {
            return this;
        }
        // substring throws for bounds outside the text; the start > end case is caught above with
        // its own message.
        return new TextContent(this.text.substring(start, end), SpanRanges.slice(this, start, end, null));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextContent)) {
            return false;
        }
        TextContent content = (TextContent) other;
        return this.text.equals(content.text) && EqualsUtil.areEqual(this.ranges, content.ranges);
    }

    @Override
    public final int hashCode() {
        // Null ranges hash as 0, which also covers lists that were empty, since those are stored
        // as null.
        return this.text.hashCode() * 31 + (this.ranges == null ? 0 : this.ranges.hashCode());
    }

    @Override
    public final String toString() {
        // Only the text is printed; the ranges are left out.
        return this.text;
    }
}
