/*
 * Keeps, per scope, the set of states a run read, and registers itself as a global write observer
 * once, on the first record. Each reported write is checked against every set under the monitor,
 * and the matching scopes are sent Unit after the monitor is released. After dispose, record does
 * nothing, so it never registers again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Signals the scopes whose recorded reads were written: from the first record on it hears every
 * state written in the global snapshot, and sends Unit to each scope (a Channel) that read that
 * state. A full scope already has a signal waiting, so several writes make one signal. dispose
 * stops it for good.
 */
public final class SnapshotManager implements ActionCallback2 {
    private final HashMap readsByScope = new HashMap();
    private boolean registered;
    private boolean disposed;

    /** Makes reads the states recorded for scope. */
    public void record(Channel scope, Set reads) {
        boolean register;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // A new record for the same scope replaces its earlier set.
            readsByScope.put(scope, reads);
            register = !registered;
            registered = true;
        }
        // Registering happens outside the monitor, so the global lock is never taken while this
        // one is held.
        if (register) {
            SnapshotGlobals.registerGlobalWriteObserver(this);
        }
    }

    /** Forgets the reads of scope; it is signalled no more. */
    public synchronized void unregister(Channel scope) {
        readsByScope.remove(scope);
    }

    public void dispose() {
        boolean unregister;
        synchronized (this) {
            disposed = true;
            readsByScope.clear();
            unregister = registered;
            registered = false;
        }
        if (unregister) {
            SnapshotGlobals.unregisterGlobalWriteObserver(this);
        }
    }

    /** Told of one state written. */
    @Override
    public Object invoke(Object state) {
        ArrayList changed = new ArrayList();
        synchronized (this) {
            Iterator entries = readsByScope.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                if (((Set) entry.getValue()).contains(state)) {
                    changed.add(entry.getKey());
                }
            }
        }
        // Sends outside the monitor, so no channel code runs while it is held.
        for (int i = 0; i < changed.size(); i++) {
            ((Channel) changed.get(i)).trySend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
