/*
 * Holds a field's text, selection and composition as an immutable value and clamps both ranges
 * into the text on construction. The mask constructor and copy choose, bit by bit, between given
 * values and defaults or the source's own, and equality compares text, styling ranges, selection
 * and composition.
 */
package unnamed;

/**
 * The state of a text field: its text, the selection (a packed TextRange; collapsed for a cursor)
 * and the range being composed by the input method, or null. Ranges past the end of the text are
 * clamped to it.
 */
public final class TextFieldValue {
    public final TextContent annotatedString;
    public final long selection;
    public final TextRange composition;

    public TextFieldValue(TextContent annotatedString, long selection, TextRange composition) {
        this.annotatedString = annotatedString;
        int length = annotatedString.length();
        // Each bound is clamped on its own, so a reversed range stays reversed: (15, 3) on a
        // 10-character text becomes (10, 3).
        this.selection = constrain(selection, length);
        // The composition is rebuilt from its clamped range rather than kept as passed.
        this.composition = composition == null ? null : new TextRange(constrain(composition.packed, length));
    }

    /**
     * A value of plain text; a set bit of mask gives that parameter its default instead: 1 the
     * text (empty), 2 the selection (the cursor at 0), 4 the composition (none).
     */
    public TextFieldValue(long selection, String text, int mask) {
        this(new TextContent((mask & 1) != 0 ? "" : text), (mask & 2) != 0 ? TextRange.Unspecified : selection, null);
    }

    public String getText() {
        return this.annotatedString.text;
    }

    /**
     * A copy with the given plain text and selection; a set bit of mask keeps this value's own:
     * 1 the text, 2 the selection, 4 the composition (which is otherwise cleared).
     */
    public static TextFieldValue copy(TextFieldValue value, String text, long selection, int mask) {
        // With mask 6 the text is replaced while the selection and composition are kept, the
        // selection then clamped to the new text; with mask 0 the composition is cleared.
        TextContent content = (mask & 1) != 0 ? value.annotatedString : new TextContent(text);
        return new TextFieldValue(content, (mask & 2) != 0 ? value.selection : selection,
                (mask & 4) != 0 ? value.composition : null);
    }

    private static long constrain(long range, int length) {
        int start = Math.max(0, Math.min(TextRange.start(range), length));
        int end = Math.max(0, Math.min(TextRange.end(range), length));
        return TextRange.pack(start, end);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue that = (TextFieldValue) other;
        return this.selection == that.selection && EqualsUtil.areEqual(this.composition, that.composition)
                && this.annotatedString.text.equals(that.annotatedString.text)
                && EqualsUtil.areEqual(this.annotatedString.ranges, that.annotatedString.ranges);
    }

    @Override
    public int hashCode() {
        // The styling ranges that equals compares are left out of the hash; values that are equal
        // still hash alike, since their text, selection and composition match.
        int result = this.annotatedString.text.hashCode();
        result = result * 31 + Long.hashCode(this.selection);
        return result * 31 + (this.composition == null ? 0 : this.composition.hashCode());
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + this.annotatedString.text + "', selection="
                + new TextRange(this.selection) + ", composition=" + this.composition + ')';
    }
}
