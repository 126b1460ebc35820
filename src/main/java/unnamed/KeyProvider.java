/*
 * Gives a lazy list its per-row content type, which is always null.
 */
package unnamed;

import java.util.List;

/**
 * The content-type function of a lazy list made from a list with no content types given: every
 * row, whatever its element, has the type null.
 */
public final class KeyProvider implements ActionCallback2 {
    public final List items;
    public final byte kind;

    public KeyProvider(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        // The item is read and dropped so that an index outside items fails just as items.get
        // does.
        this.items.get(((Number) index).intValue());
        return null;
    }
}
