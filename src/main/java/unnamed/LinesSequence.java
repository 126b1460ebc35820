/*
 * Holds only the reader. Each call to iterator gives a new LineIterator built on this sequence,
 * and so on the same reader.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

/**
 * The lines of a reader, read lazily one at a time as the LineIterator asks for them.
 */
public final class LinesSequence implements Iterable {
    public final BufferedReader reader;

    public LinesSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        return new LineIterator(this);
    }
}
