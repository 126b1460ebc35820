/*
 * Anchors are replaced through updateAnchors, the content is moved at once with snapTo, and
 * offsetAfter is read while dragging. offset stays NaN until some anchor position has been taken,
 * and requireOffset enforces that.
 */
package unnamed;

import java.util.Collections;

/**
 * The state of content that can be dragged between anchors: the anchors with their positions,
 * the anchor the content rests at (currentValue) and its offset along the drag axis, NaN until
 * anchors are known.
 */
public final class b5 {
    public DraggableAnchorMap anchors = new DraggableAnchorMap(Collections.emptyMap());
    public Object currentValue;
    public float offset = Float.NaN;

    public b5(Object initialValue) {
        this.currentValue = initialValue;
    }

    /**
     * Takes new anchors; when they changed, the content moves to target's position (or, when
     * target has none, to the anchor closest to where it was).
     */
    public void updateAnchors(DraggableAnchorMap newAnchors, Object target) {
        // Equal anchors leave the state alone, so repeated layout passes with the same anchors do
        // not reset the drag.
        if (anchors.equals(newAnchors)) {
            return;
        }
        anchors = newAnchors;
        float position = newAnchors.positionOf(target);
        if (Float.isNaN(position)) {
            // With no offset yet the search starts from 0; a null result leaves currentValue and
            // offset as they were but keeps the new anchors.
            Object closest = newAnchors.closestAnchor(Float.isNaN(offset) ? 0.0F : offset);
            if (closest == null) {
                return;
            }
            target = closest;
            position = newAnchors.positionOf(closest);
        }
        currentValue = target;
        offset = position;
    }

    /**
     * The offset the content reaches when dragged by delta from where it is (0 while unknown),
     * kept between the lowest and the highest anchor.
     */
    public float offsetAfter(float delta) {
        float target = (Float.isNaN(offset) ? 0.0F : offset) + delta;
        float min = anchors.minAnchorPosition();
        float max = anchors.maxAnchorPosition();
        if (Float.isNaN(min)) {
            // A NaN lowest position skips clamping and returns the raw sum.
            return target;
        }
        // For example, offset 10 with anchors at 0 and 40 gives 40 for a delta of 50, and 0 for a
        // delta of -30.
        return Math.max(min, Math.min(max, target));
    }

    /** Moves the content at once to target's anchor; a target without an anchor is ignored. */
    public void snapTo(Object target) {
        float position = anchors.positionOf(target);
        if (!Float.isNaN(position)) {
            currentValue = target;
            offset = position;
        }
    }

    /** The offset, which is only known once anchors were set. */
    public float requireOffset() {
        if (Float.isNaN(offset)) {
            throw new IllegalStateException("The offset was read before the anchors were set");
        }
        return offset;
    }
}
