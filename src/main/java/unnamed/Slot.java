/*
 * Gives one item per key-value pair of the buffer SlotBase was reset with, moving index two slots
 * on each call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.NoSuchElementException;

/**
 * Walks the entries of one trie node, giving by kind the keys (0), the key-value entries (1) or
 * the values (2).
 */
public final class Slot extends SlotBase {
    public final byte kind;

    public Slot(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object next() {
        if (!hasNextKey()) {
            throw new NoSuchElementException();
        }
        Object[] buffer = this.buffer;
        int index = this.index;
        this.index = index + 2;
        switch (this.kind) {
            case 0:
                return buffer[index];
            case 1:
                // Kind 1 builds a new immutable entry on each call, and every kind other than 0
                // and 1 gives the value.
                return new AbstractMap.SimpleImmutableEntry(buffer[index], buffer[index + 1]);
            default:
                return buffer[index + 1];
        }
    }
}
