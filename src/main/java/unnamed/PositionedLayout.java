package unnamed;

/**
 * A placed layout as seen from outside: the layout it is placed in, and where a point of its own
 * lies in the root.
 */
public interface PositionedLayout {
    /** The layout this one is placed in, or null for the root. */
    PositionedLayout getParentLayout();

    /** The packed position in the root of the packed local position. */
    long offsetOf(long localPosition);
}
