/*
 * Tracks which pointer input handlers each pointer hit, and routes later pointer changes to them.
 * addHitPath fills a pointer's path after a hit test. dispatchChanges gathers the handlers of
 * every changed pointer, hands them one Frame together, and then forgets pointers that are no
 * longer pressed. The paths map is the only state, and both methods share it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The pointer handlers each pointer went down on, by pointer id, and the sending of pointer
 * changes to them.
 */
public final class ResultCollector {
    /**
     * Keys are boxed pointer ids (Long); values are lists of handlers in hit order, without
     * duplicates.
     */
    private final HashMap paths = new HashMap();

    /**
     * Keeps hits (found by a hit test) as the handlers of pointer pointerId; with prunePaths, the
     * pointer's earlier handlers are dropped first, as for a new gesture.
     */
    public void addHitPath(long pointerId, Accumulator hits, boolean prunePaths) {
        List path = (List) this.paths.get(pointerId);
        // Without prunePaths an existing path is extended, so a handler hit again by the same
        // pointer is not added twice.
        if (prunePaths || path == null) {
            path = new ArrayList();
            this.paths.put(pointerId, path);
        }
        for (int i = 0; i < hits.values.size(); i++) {
            Object handler = hits.values.get(i);
            if (!path.contains(handler)) {
                path.add(handler);
            }
        }
    }

    /**
     * Sends the changes of event to the handlers of their pointers, in the three passes; a
     * pointer that is up afterwards loses its handlers. Returns whether any handler got them.
     * isInBounds is false when the event lies outside the view; the handlers still get it, so
     * gestures that started inside end.
     */
    public boolean dispatchChanges(SingleSelectionLayout event, boolean isInBounds) {
        ItemList changes = (ItemList) event.changes;
        ArrayList handlers = new ArrayList();
        // Handlers are collected across all changed pointers without duplicates, so a handler
        // under two pointers gets one dispatch carrying both changes.
        for (int i = 0; i < changes.size(); i++) {
            List path = (List) this.paths.get(((PointerChange) changes.valueAt(i)).id);
            if (path != null) {
                for (int j = 0; j < path.size(); j++) {
                    if (!handlers.contains(path.get(j))) {
                        handlers.add(path.get(j));
                    }
                }
            }
        }
        if (!handlers.isEmpty()) {
            LayoutNode.dispatchToHandlers(new Frame(changes, ((AuthRepository) event.owner).motionEvent), handlers);
        }
        // Paths are removed only after dispatch, so the release still reaches the handlers: a
        // pointer released in this event gets its release, and then its path is dropped.
        for (int i = 0; i < changes.size(); i++) {
            PointerChange change = (PointerChange) changes.valueAt(i);
            if (!change.pressed) {
                this.paths.remove(change.id);
            }
        }
        return !handlers.isEmpty();
    }
}
