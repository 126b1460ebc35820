/*
 * Iterator that splits a text into index ranges that lie between the matches of a matcher
 * function. It stops early once a positive piece limit is reached. The opcode field holds the
 * state: -1 means the next item is not computed yet, 1 means an item is ready and 0 means the
 * iterator is exhausted. hasNext and next call computeNext lazily, and next sets the state back to
 * -1 after handing out a range. start marks where the current piece begins and nextSearch marks
 * where the matcher looks next.
 */
package unnamed;

import java.util.Iterator;

public final class LineTextCursor implements Iterator, KotlinIterMarker {

    public int opcode;

    public int start;

    public int nextSearch;

    public IntRange nextItem;

    public int counter;

    public final TextHolder source;

    public LineTextCursor(TextHolder s) {
        this.source = s;
        this.opcode = -1;
        int r = StateFactoryKt.coerceIn(0, 0, s.text.length());
        this.start = r;
        this.nextSearch = r;
    }

    public final void computeNext() {
        TextHolder s = this.source;
        boolean z = true;
        CharSequence str = s.text;
        int i = this.nextSearch;
        // A negative nextSearch means the final range has already been produced, so iteration ends
        // here.
        if (i < 0) {
            this.opcode = 0;
            this.nextItem = null;
            return;
        }
        int i2 = s.limit;
        // The counter grows only when a positive limit is set. Once the counter reaches the limit,
        // or the search has passed the end of the text, the rest of the text from start becomes
        // the last range, and nextSearch is set to -1 to finish.
        if ((i2 > 0 && ++this.counter >= i2) || i > str.length()) {
            Object empty = IntRange.EMPTY;
            this.nextItem = new IntRange(this.start, str.length() - 1);
            this.nextSearch = -1;
        } else {
            Pair nh = (Pair) s.matcher.invoke(str, this.nextSearch);
            if (nh == null) {
                Object empty = IntRange.EMPTY;
                this.nextItem = new IntRange(this.start, str.length() - 1);
                this.nextSearch = -1;
            } else {
                int intValue = ((Number) nh.first).intValue();
                int intValue2 = ((Number) nh.second).intValue();
                // The matcher returns a pair of match index and match length. The piece runs from
                // start up to the match index, and the next piece begins after the match. Example:
                // for the text "a,b" with a match (1, 1), the piece runs from 0 up to 1, and start
                // becomes 2.
                this.nextItem = StateFactoryKt.createRange(this.start, intValue);
                int i3 = intValue + intValue2;
                this.start = i3;
                if (intValue2 != 0) {
                    z = false;
                }
                // An empty match advances by one so the search makes progress.
                this.nextSearch = i3 + (z ? 1 : 0);
            }
        }
        this.opcode = 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.opcode == -1) {
            computeNext();
        }
        return this.opcode == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.opcode == -1) {
            computeNext();
        }
        if (this.opcode == 0) {
            // Calling next after exhaustion reports that no element is left.
            Failures.noSuchElement();
            return null;
        }
        IntRange sizeRange = this.nextItem;
        this.nextItem = null;
        this.opcode = -1;
        return sizeRange;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
