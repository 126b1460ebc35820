/*
 * A mutable slot; a reader must handle null before the first layout.
 */
package unnamed;

/**
 * Holds the layout of a text that a selection is made over: state is the SelectionState of its
 * last layout, or null before the text is first laid out.
 */
public final class SelectionHolder {
    public SelectionState state;
}
