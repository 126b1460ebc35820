/*
 * Shows a vertically (or horizontally) scrolling window onto content that may be longer than the
 * box. measure gives the content unbounded length along the axis, keeps the box within the
 * parent's constraints, and gives the overflow to the state as its bound. invoke is the placement
 * block handed out by measure, so it only runs after placeable is set. draw clips to the box.
 * onBuffer follows one pointer, collects movement until it passes the slop, then scrolls the
 * state. halt drops that pointer on lift, on an early consume and on detach.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Lets its content be as tall (or, when not vertical, as wide) as it wants, shows the part at the
 * state's position, clipped to the bounds, and moves it with drags along that axis once they pass
 * the touch slop.
 */
public final class VerticalScrollNode extends FocusNode implements MeasurePolicy2, DrawNode, Playable, ActionCallback2 {
    /** How far, in dp, a pointer moves before a press turns into a scroll. */
    public static final float TOUCH_SLOP = 8.0F;

    /**
     * Must be set before the first measure; measure, invoke and onBuffer all read and move it.
     */
    public VerticalScrollState state;
    public boolean enabled;
    public boolean vertical = true;
    private MeasureResult placeable;
    /**
     * -1 means no pointer is followed; only one pointer is followed at a time.
     */
    private long dragId = -1L;
    private boolean dragging;
    /**
     * Movement along the axis, in px, gathered while the press is still under the slop.
     */
    private float pending;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        // The cross axis keeps the parent's min and max. The scroll axis runs from 0 to INFINITY,
        // so the content takes its full length.
        long childConstraints = vertical ? Constraints.create(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), 0, Constraints.INFINITY)
                : Constraints.create(0, Constraints.INFINITY, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        placeable = measurable.toDpSize(childConstraints);
        int width = Constraints.constrainWidth(constraints, placeable.getWidth());
        int height = Constraints.constrainHeight(constraints, placeable.getHeight());
        // Example: content 1200 px tall in a box held to 800 gives a bound of 400. Shorter content
        // gives a negative value, which setMaxValue raises to 0.
        state.setMaxValue(vertical ? placeable.getHeight() - height : placeable.getWidth() - width);
        // Passing this makes invoke the placement block for the content.
        return scope.measureDefault(width, height, EmptyMap.INSTANCE, this);
    }

    /** Places the content moved up (or left) by the scroll position. */
    @Override
    public Object invoke(Object scope) {
        int offset = -state.getValue();
        // Example: position 150 places the content at y = -150, so its row 150 sits at the box's
        // top edge.
        PlacementArea.place((PlacementArea) scope, placeable, vertical ? 0 : offset, vertical ? offset : 0);
        return Unit.INSTANCE;
    }

    @Override
    public void draw(DrawScope scope) {
        long size = scope.getSize();
        Canvas canvas = scope.canvas;
        // Saving before clipping and restoring to that count afterwards keeps the clip from
        // reaching drawing that follows this node.
        int saved = canvas.save();
        canvas.clipRect(0.0F, 0.0F, DrawScope.unpackX(size), DrawScope.unpackY(size));
        scope.drawContent();
        canvas.restoreToCount(saved);
    }

    @Override
    public void onBuffer(Frame frame, Buffer2 pass, long size) {
        // Passes other than Main, and a disabled node, leave every change untouched.
        if (!enabled || pass != Buffer2.Main) {
            return;
        }
        for (int i = 0; i < frame.changes.size(); i++) {
            PointerChange change = (PointerChange) frame.changes.get(i);
            // A new press is taken only when no pointer is being followed, so a second finger does
            // not restart the gesture.
            if (change.pressed && !change.previousPressed) {
                // A press taken by the content (a button) may still turn into a scroll.
                if (dragId == -1L) {
                    dragId = change.id;
                    dragging = false;
                    pending = 0.0F;
                }
            } else if (change.id == dragId) {
                // Lifting the followed pointer ends the gesture.
                if (!change.pressed) {
                    halt();
                    continue;
                }
                float dy = vertical ? DrawScope.unpackY(change.position) - DrawScope.unpackY(change.previousPosition)
                        : DrawScope.unpackX(change.position) - DrawScope.unpackX(change.previousPosition);
                if (!dragging) {
                    // If something else consumed the move before the slop was passed, the press is
                    // given up, and the content keeps the gesture.
                    if (change.consumed) {
                        halt();
                        continue;
                    }
                    pending += dy;
                    // The slop is converted to px with the node's density. A node without a layout
                    // node uses the dp value as px.
                    float slop = layoutNode != null ? layoutNode.density.toPx(TOUCH_SLOP) : TOUCH_SLOP;
                    if (Math.abs(pending) < slop) {
                        continue;
                    }
                    dragging = true;
                    // The slop is taken off so the scroll starts at the slop's edge without a
                    // jump. Example: slop 8 px and pending 11 give dy 3; pending -11 gives -3.
                    dy = pending - Math.signum(pending) * slop;
                }
                // Once dragging, every move of this pointer is consumed, so content under it does
                // not act on it too.
                change.consumed = true;
                // A finger moving down (positive dy) lowers the position and brings the top of the
                // content into view. Nothing is redrawn when the state is already at an edge and
                // did not move.
                if (state.scrollBy(-dy) != 0.0F) {
                    NodeInvalidation.invalidate(this);
                }
            }
        }
    }

    @Override
    public void halt() {
        dragId = -1L;
        dragging = false;
        pending = 0.0F;
    }

    @Override
    public void onDetach() {
        halt();
    }
}
