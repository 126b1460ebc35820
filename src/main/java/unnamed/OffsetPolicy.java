/*
 * Stores the axis code exactly as given, with no check on its range.
 */
package unnamed;

/**
 * Which part of a pointer position a drag follows: 1 the x part, 2 the y part, any other value
 * the whole position.
 */
public final class OffsetPolicy {
    public final int axis;

    public OffsetPolicy(int axis) {
        this.axis = axis;
    }
}
