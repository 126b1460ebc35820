/*
 * Converts each event's pointers into changes whose positions are relative to a view. Each pressed
 * pointer's latest change is kept in a map keyed by pointer key, so the next event can fill in
 * that pointer's previous time, position and pressed state. A lifted pointer is dropped from the
 * map, so its next appearance starts fresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Turns pointer-input events into pointer changes, pairing each pointer with its data of the
 * event before; it keeps that data for the pointers still down.
 */
public final class ChangeProducer {
    /**
     * Maps a pointer key to its last change; it holds only pointers whose latest data was down.
     */
    private final HashMap previous = new HashMap();

    /**
     * The changes of event's pointers, with their positions moved from the screen into view's
     * coordinates.
     */
    public SingleSelectionLayout produce(AuthRepository event, ComposeView view) {
        ArrayList pointers = event.entries;
        int[] origin = new int[2];
        view.getLocationOnScreen(origin);
        AnchorOwner changes = new AnchorOwner(pointers.size());
        for (int i = 0; i < pointers.size(); i++) {
            SelectionEntry data = (SelectionEntry) pointers.get(i);
            // Moves the position from the screen into the view: a screen x of 300 with the view's
            // origin at x 100 gives 100.
            long position = DrawScope.pack(DrawScope.unpackX(data.position) - origin[0], DrawScope.unpackY(data.position) - origin[1]);
            LifecycleEvent last = (LifecycleEvent) this.previous.get(data.key);
            // A pointer seen for the first time gets its own time and position as its previous
            // ones, with previous-pressed false.
            LifecycleEvent change = last == null
                    ? new LifecycleEvent(data.key, data.uptimeMillis, position, data.down, data.pressure, data.uptimeMillis, position, false, data.type)
                    : new LifecycleEvent(data.key, data.uptimeMillis, position, data.down, data.pressure, last.uptimeMillis, last.position, last.pressed, data.type);
            changes.add(change);
            if (data.down) {
                this.previous.put(data.key, change);
            } else {
                this.previous.remove(data.key);
            }
        }
        return new SingleSelectionLayout(changes, event);
    }
}
