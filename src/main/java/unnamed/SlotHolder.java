/*
 * Wraps one mutable value tagged with a kind. size casts the value to Magnifier, so it throws
 * ClassCastException for any value that is not one.
 */
package unnamed;

import android.widget.Magnifier;

/**
 * Holds one value whose meaning kind tells; kind 19 holds a platform Magnifier.
 */
public final class SlotHolder {
    public Object value;
    public final byte kind;

    public SlotHolder(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    /** The held magnifier's size in pixels, width in the high and height in the low 32 bits. */
    public final long size() {
        Magnifier magnifier = (Magnifier) this.value;
        // The mask keeps the height within the low 32 bits. Width 200 and height 100 give (200 <<
        // 32) | 100.
        return ((long) magnifier.getWidth() << 32) | (magnifier.getHeight() & 0xffffffffL);
    }
}
