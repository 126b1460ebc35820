/*
 * A mutable slot for a vertical scroll state, which stays null until one is assigned.
 */
package unnamed;

/** The scrolling container a bring-into-view handler scrolls: its scroll state, once it has one. */
public final class NodeHolder {
    public VerticalScrollState state;
}
