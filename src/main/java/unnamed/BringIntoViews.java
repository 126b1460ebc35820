/*
 * Works out how far a scrolling container must scroll to show a requested area. computeOffset
 * takes the newest request that still has bounds, or else the focused bounds. It asks offsetOf for
 * the scroll along the axis and clamps the result to the scroll state's range. isInView uses the
 * same offsetOf to test whether no scroll is needed at all.
 */
package unnamed;

/**
 * Keeps content of one scrolling container in view: the requests that wait until their bounds
 * show, and the focused child's bounds while focus asks to keep it shown. size is the viewport in
 * whole px (width high, height low), -1 until the container is measured. Bounds are in the
 * viewport's coordinates and offsets are packed floats (x high, y low). The container scrolls
 * along one axis, by the least that shows the bounds whole, or their start when they are longer
 * than the viewport (as LaunchBlock kind 2 scrolls to a focused node).
 */
public final class BringIntoViews {
    public final boolean vertical;
    public long size = -1L;
    public final RequestQueue requests = new RequestQueue((byte) 0);
    public boolean pendingFocus;
    public final MutableState focusedBounds = StateFactoryKt.mutableStateOf(null);

    public BringIntoViews(boolean vertical) {
        this.vertical = vertical;
    }

    public Bounds viewportBounds() {
        // Width is the high 32 bits of size and height the low 32, each cast to int.
        return new Bounds(0.0F, 0.0F, (int) (size >> 32), (int) size);
    }

    /**
     * The scroll that shows bounds in viewport, less the scrolled offset already under way.
     */
    public long offsetOf(Bounds bounds, Bounds viewport, long scrolled) {
        if (vertical) {
            return DrawScope.pack(0.0F, scrollFor(bounds.top - viewport.top, bounds.bottom - viewport.top, viewport.getHeight()) - DrawScope.unpackY(scrolled));
        }
        return DrawScope.pack(scrollFor(bounds.left - viewport.left, bounds.right - viewport.left, viewport.getWidth()) - DrawScope.unpackX(scrolled), 0.0F);
    }

    static float scrollFor(float start, float end, float viewport) {
        // In a viewport of 100, bounds 80..130 scroll 30 and 20..220, longer than the viewport,
        // scroll 20 to show their start. Bounds -10..30 scroll -10, and 10..90 need no scroll.
        if (start < 0.0F) {
            return start;
        }
        return end > viewport ? Math.min(start, end - viewport) : 0.0F;
    }

    /**
     * Whether bounds moved by offset show in a viewport of size; defaults bit 1 takes the
     * container's size, bit 2 no offset.
     */
    public static boolean isInView(BringIntoViews owner, Bounds bounds, long size, long offset, int defaults) {
        if ((defaults & 1) != 0) {
            size = owner.size;
        }
        if ((defaults & 2) != 0) {
            offset = 0L;
        }
        long needed = owner.offsetOf(bounds.translate(offset), new Bounds(0.0F, 0.0F, (int) (size >> 32), (int) size), 0L);
        // Half a pixel of tolerance absorbs rounding, so bounds off by 0.4 px still count as
        // shown.
        return Math.abs(DrawScope.unpackX(needed)) <= 0.5F && Math.abs(DrawScope.unpackY(needed)) <= 0.5F;
    }

    /**
     * The scroll along the axis, past the scrolled offset, that shows the newest waiting request
     * (or the focused bounds while focus asks for them), kept within what the holder's scroll
     * state can still scroll; 0 with neither.
     */
    public float computeOffset(NodeHolder holder, long scrolled) {
        Bounds target = null;
        ObjectVector waiting = requests.requests;
        // Walks from the newest request down, skipping any whose provider now gives null.
        for (int i = waiting.size - 1; i >= 0 && target == null; i--) {
            target = (Bounds) ((Request) waiting.content[i]).boundsProvider.getValue();
        }
        if (target == null && pendingFocus) {
            target = (Bounds) focusedBounds.getValue();
        }
        if (target == null || size == -1L) {
            return 0.0F;
        }
        long offset = offsetOf(target, viewportBounds(), scrolled);
        float delta = vertical ? DrawScope.unpackY(offset) : DrawScope.unpackX(offset);
        VerticalScrollState state = holder.state;
        if (state != null) {
            int position = state.getValue();
            // At position 40 with maxValue 100, a delta of 80 becomes 60 and -50 becomes -40.
            delta = Math.max(-position, Math.min(state.maxValue - position, delta));
        }
        return delta;
    }
}
