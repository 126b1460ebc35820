/*
 * Keeps one set of nodes per drag, so a node registered twice is still offered each event once.
 */
package unnamed;

import java.util.HashSet;

/**
 * The drag and drop going on in a compose view: the modifier nodes that took interest in the
 * dragged item when the drag started; only they are offered the drag's later events.
 */
public final class DragDropManager {
    public final HashSet registeredNodes = new HashSet();
}
