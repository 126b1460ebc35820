/*
 * Splits text into the ranges between delimiter matches, with matching left to matcher and the
 * walk over the ranges to LineTextCursor.
 */
package unnamed;

import java.util.Iterator;

/**
 * The ranges of text between the matches of a delimiter, at most limit of them when limit is
 * positive (the last then takes the rest of the text). matcher is called with the text and the
 * offset to search from and returns a Pair of the match's offset and length, or null for none.
 */
public final class TextHolder implements Iterable {
    public final CharSequence text;
    public final int limit;
    public final ComposableLambda matcher;

    public TextHolder(CharSequence text, int limit, ComposableLambda matcher) {
        // Zero is accepted and means no cap on the number of ranges.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        this.text = text;
        this.limit = limit;
        this.matcher = matcher;
    }

    @Override
    public final Iterator iterator() {
        return new LineTextCursor(this);
    }
}
