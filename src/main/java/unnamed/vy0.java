/*
 * A measure result that can also shift itself. f checks a small scroll against the first and last
 * visible item and returns a moved copy that shares sizes. A scroll that keeps the same items
 * therefore needs no new measure.
 */
package unnamed;

/**
 * What a lazy list shows after a measure: from item firstIndex on, the items of sizes (px along the
 * list), the first scrolled firstOffset px out at the start of a viewport px long, out of itemCount
 * items. consumed is the px of scroll that this result took up.
 */
public final class vy0 {
    public final int firstIndex;
    public final int firstOffset;
    public final int[] sizes;
    public final int viewport;
    public final int itemCount;
    public final float consumed;

    public vy0(int firstIndex, int firstOffset, int[] sizes, int viewport, int itemCount, float consumed) {
        this.firstIndex = firstIndex;
        this.firstOffset = firstOffset;
        this.sizes = sizes;
        this.viewport = viewport;
        this.itemCount = itemCount;
        this.consumed = consumed;
    }

    /** The px the visible items reach past the end of the viewport. */
    public int overflow() {
        // Starts at minus the hidden part of the first item and adds every size. For example,
        // sizes 50, 50, 50 with firstOffset 20 end at 130, and a viewport of 100 gives an overflow
        // of 30.
        int end = -firstOffset;
        for (int size : sizes) {
            end += size;
        }
        return end - viewport;
    }

    /**
     * This result scrolled by delta px (positive towards the start) without measuring again, or
     * null when the visible items would change: when the first item would show its start or
     * leave, or the last one stop reaching the end or leave. The list has no item animations, so
     * updateAnimations changes nothing.
     */
    public vy0 f(int delta, boolean updateAnimations) {
        if (sizes.length == 0) {
            return null;
        }
        int offset = firstOffset - delta;
        int overflow = overflow() + delta;
        // Take firstOffset 20 and overflow 30. Delta 10 gives offset 10 and overflow 40, which is
        // kept because 40 is within the last item's 50. Delta 25 makes offset -5, so the result is
        // null.
        if (offset < 0 || offset >= sizes[0] || overflow <= 0 || overflow > sizes[sizes.length - 1]) {
            return null;
        }
        // consumed is set to delta, because the shift takes up the whole scroll.
        return new vy0(firstIndex, offset, sizes, viewport, itemCount, delta);
    }
}
