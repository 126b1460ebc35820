/*
 * Keeps one callback per IME action code in a map; set fills the map, and handle looks up the
 * callback and runs it.
 */
package unnamed;

import java.util.HashMap;

/**
 * Runs what the app set for an input-method action of a text field; handle tells whether anything
 * ran, so an action nobody handles can fall back to the platform's default.
 */
public final class KeyboardActionRunner {
    public final HashMap actions = new HashMap();

    /** Sets the callback run, with this runner, for the action code; null removes it. */
    public final void set(int action, ActionCallback2 callback) {
        // A null callback removes the entry; a second put for the same code replaces the first.
        if (callback == null) {
            this.actions.remove(action);
        } else {
            this.actions.put(action, callback);
        }
    }

    public final Object handle(int action) {
        ActionCallback2 callback = (ActionCallback2) this.actions.get(action);
        if (callback == null) {
            return Boolean.FALSE;
        }
        // TRUE is returned once the callback has run, whatever the callback did.
        callback.invoke(this);
        return Boolean.TRUE;
    }
}
