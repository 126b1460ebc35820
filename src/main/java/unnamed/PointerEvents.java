/*
 * A holder for one shared constant; the private constructor keeps it from being instantiated.
 */
package unnamed;

/**
 * Shared pointer event values.
 */
public final class PointerEvents {
    /** The frame of no pointer changes, current before a node receives its first event. */
    public static final Frame EMPTY = new Frame(EmptyList.INSTANCE, null);

    private PointerEvents() {
    }
}
