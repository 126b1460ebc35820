/*
 * Tracks at most one pressed pointer per node in pressedId. A new press claims a pointer, later
 * changes of that pointer either cancel the press or, on release inside the content, click.
 * Consuming a change tells other handlers it is taken.
 */
package unnamed;

/**
 * The node of a ClickableElement. In the main pass it takes a press that starts on the content,
 * and when that pointer goes up still on the content, it runs onClick; a pointer that leaves the
 * content or is taken by another handler cancels the click.
 */
public final class ClickableNode extends FocusNode implements Playable {
    public boolean enabled;
    public ValueProvider onClick;
    /** The id of the pointer pressed on the content, or -1 when none is. */
    public long pressedId = -1L;

    private static boolean inside(long position, long size) {
        float x = DrawScope.unpackX(position);
        float y = DrawScope.unpackY(position);
        // size holds the width in its high 32 bits and the height in its low 32 bits. The bounds
        // are half-open, so x equal to the width counts as outside.
        return x >= 0.0F && y >= 0.0F && x < (int) (size >> 32) && y < (int) size;
    }

    @Override
    public void onBuffer(Frame frame, Buffer2 pass, long size) {
        // Only the main pass is handled, and nothing at all while disabled.
        if (!enabled || pass != Buffer2.Main) {
            return;
        }
        for (int i = 0; i < frame.changes.size(); i++) {
            PointerChange change = (PointerChange) frame.changes.get(i);
            if (change.pressed && !change.previousPressed) {
                // A press already consumed by another handler is ignored; claiming a press marks
                // it consumed so other handlers skip it.
                if (!change.consumed && inside(change.position, size)) {
                    pressedId = change.id;
                    change.consumed = true;
                }
            } else if (change.id == pressedId) {
                // This is checked before release, so a pointer that moved out or was consumed
                // elsewhere cancels the press without a click.
                if (change.consumed || !inside(change.position, size)) {
                    pressedId = -1L;
                } else if (!change.pressed) {
                    pressedId = -1L;
                    // pressedId is reset and the change consumed before onClick runs, so a click
                    // that detaches or disables the node finds no press pending.
                    change.consumed = true;
                    onClick.getValue();
                }
            }
        }
    }

    @Override
    public void halt() {
        pressedId = -1L;
    }

    @Override
    public void onDetach() {
        halt();
    }
}
