/*
 * An immutable pair of text-unit indents: one for the first line of a paragraph and one for every
 * other line. NONE holds zero for both. Equality compares both values through
 * TextUnitUtils.areEqual, and the hash is 31 times the first indent's hash plus the rest indent's
 * hash.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent NONE = new TextIndent(TextUnitUtils.fromInt(0), TextUnitUtils.fromInt(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof TextIndent
                && TextUnitUtils.areEqual(this.firstLine, ((TextIndent) other).firstLine)
                && TextUnitUtils.areEqual(this.restLine, ((TextIndent) other).restLine);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.restLine) + Long.hashCode(this.firstLine) * 31;
    }

    @Override
    public String toString() {
        return "TextIndent(firstLine=" + TextUnitUtils.asString(this.firstLine) + ", restLine=" + TextUnitUtils.asString(this.restLine) + ")";
    }
}
