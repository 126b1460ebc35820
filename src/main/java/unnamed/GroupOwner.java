/*
 * sweep walks every slot of the store and skips the empty ones. A scope still stale from the
 * previous sweep was not asked for since, so it is removed; the others are marked stale.
 */
package unnamed;

/**
 * Keeps one GroupScope per key across passes. A pass hands each key it shows its scope, which
 * marks the scope fresh; sweep then drops the scopes no key asked for and marks the rest stale
 * for the next pass.
 */
public final class GroupOwner {
    /** Key to its GroupScope; null until the first key asks for one. */
    public ValueStore scopes;

    public void sweep() {
        // No store yet means no scope was ever handed out, so there is nothing to sweep.
        ValueStore store = scopes;
        if (store == null) {
            return;
        }
        // Walks every slot, empty ones included.
        for (int i = 0; i < store.keys.length; i++) {
            GroupScope scope = (GroupScope) store.values[i];
            if (scope == null) {
                continue;
            }
            // Still stale means no pass asked for this scope since the last sweep.
            if (scope.stale) {
                store.removeValueAt(i);
            } else {
                // Marked for the next sweep; a pass that asks for the scope clears the mark again.
                scope.stale = true;
            }
        }
    }
}
