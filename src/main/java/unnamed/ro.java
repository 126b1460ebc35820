/*
 * Sets the translationY of a channel-list row's layer each time the layer block runs. dragOffset
 * is read at that moment, so the dragged row follows the drag without the row recomposing.
 */
package unnamed;

/**
 * The graphics-layer block of a row of the channel list: the dragged row follows the pointer by
 * dragOffset px, and the other rows move by rowShift px to make room.
 */
public final class ro implements ActionCallback2 {
    public final boolean dragged;
    public final float rowShift;
    public final FloatStateCell dragOffset;

    public ro(boolean dragged, float rowShift, FloatStateCell dragOffset) {
        this.dragged = dragged;
        this.rowShift = rowShift;
        this.dragOffset = dragOffset;
    }

    @Override
    public Object invoke(Object arg) {
        LayerProperties layer = (LayerProperties) arg;
        // Only the dragged row reads dragOffset; the other rows take the fixed rowShift.
        layer.translationY = dragged ? dragOffset.getFloat() : rowShift;
        return Unit.INSTANCE;
    }
}
