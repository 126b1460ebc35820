/*
 * run calls mineIdentity with this object as its reporter, whose invoke only reads
 * LevelState.cancelled. Whatever happens, run ends by clearing LevelState.flow and passing the
 * level it reached to callback.
 */
package unnamed;

import android.util.Log;

/**
 * Raises identity to security level target on a background thread, with one search per processor:
 * each better level found goes to LevelState.flow, and LevelState.cancelled stops the search. The
 * best identity found is saved when it is better than the one it started from; then the progress
 * is cleared and callback gets the level reached. As a ComposableLambda it is the search's
 * reporter (offset, best level), answering whether to stop.
 */
public final class RaiseTask implements Runnable, ComposableLambda {
    public final IdentityKey identity;
    public final int target;
    public final IdentityStore store;
    public final ActionCallback2 callback;

    public RaiseTask(IdentityKey identity, int target, IdentityStore store, ActionCallback2 callback) {
        this.identity = identity;
        this.target = target;
        this.store = store;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object offset, Object bestLevel) {
        // The offset and the best level are ignored; returning true as soon as
        // LevelState.cancelled is set asks the search to stop.
        return Boolean.valueOf(LevelState.cancelled);
    }

    @Override
    public void run() {
        // The count starts from the identity's current level, so a search that finds nothing
        // better, or is stopped, reports that level.
        int reached = identity.securityLevel();
        try {
            IdentityKey raised = identity.mineIdentity(target, this, Runtime.getRuntime().availableProcessors(), new ActionDispatcher3((byte) 29));
            int level = raised.computeIntHash();
            // Only a strictly better level is saved, encrypted under the name settings/identity;
            // an equal level leaves the stored identity as it was.
            if (level > reached) {
                RegexUtil.writeEncrypted(store.secureSettings.edit(), "identity", "settings/identity", raised.encodeIdentity()).apply();
                reached = level;
            }
            Log.i("PocketTS", "Identity security level now " + reached + (LevelState.cancelled ? " (stopped)" : ""));
        } finally {
            LevelState.flow.setValue(null);
            callback.invoke(Integer.valueOf(reached));
        }
    }
}
