/*
 * Tracks which states each scope's block read and turns a later write to any of them into one
 * Runnable for onChangedExecutor. It is registered as the global write observer only between start
 * and stop. An observation is removed once it fires, so a scope must call observeReads again to
 * keep watching.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Watches the states that blocks read for their scopes: after a write to a state a scope read,
 * onChangedExecutor gets a Runnable that calls that scope's onChanged with the scope. Writes are
 * seen between start and stop; an observation is told once and then dropped.
 */
public final class FlowWrapper implements ActionCallback2 {
    public final ActionCallback2 onChangedExecutor;
    /**
     * Keyed by scope and guarded by its own monitor, separate from the start/stop lock on this.
     */
    private final Map observations = new HashMap();
    /**
     * Lets start and stop register the write observer at most once and unregister it only when it
     * is registered.
     */
    private boolean started;

    public FlowWrapper(ActionCallback2 onChangedExecutor) {
        this.onChangedExecutor = onChangedExecutor;
    }

    public final synchronized void start() {
        if (!this.started) {
            this.started = true;
            SnapshotGlobals.registerGlobalWriteObserver(this);
        }
    }

    public final synchronized void stop() {
        if (this.started) {
            this.started = false;
            SnapshotGlobals.unregisterGlobalWriteObserver(this);
        }
    }

    public final void clear() {
        synchronized (this.observations) {
            this.observations.clear();
        }
    }

    /** Runs block, noting the states it reads for scope; a previous observation of scope is dropped. */
    public final void observeReads(Object scope, ActionCallback2 onChanged, ValueProvider block) {
        Observation observation = new Observation(scope, onChanged);
        synchronized (this.observations) {
            // The observation is stored before block runs. It replaces any earlier one under an
            // equal scope key, and the earlier one's reads are then lost.
            this.observations.put(scope, observation);
        }
        SnapshotGlobals.observe(observation, null, block);
    }

    /** A state was written: the observations that read it are handed to the executor. */
    @Override
    public final Object invoke(Object state) {
        ArrayList changed = new ArrayList();
        synchronized (this.observations) {
            Iterator iterator = this.observations.values().iterator();
            while (iterator.hasNext()) {
                Observation observation = (Observation) iterator.next();
                // Matched observations are removed while the lock is held, so one write fires each
                // of them only once.
                if (observation.read(state)) {
                    iterator.remove();
                    changed.add(observation);
                }
            }
        }
        // The executor runs after the lock is released, so its code never runs while observations
        // is locked.
        for (int i = 0; i < changed.size(); i++) {
            this.onChangedExecutor.invoke(changed.get(i));
        }
        return Unit.INSTANCE;
    }

    /** The states one block read for scope; run tells its onChanged. */
    private static final class Observation implements ActionCallback2, Runnable {
        final Object scope;
        final ActionCallback2 onChanged;
        /**
         * Identity set: states are matched by reference, so two equal but distinct state objects
         * are tracked apart.
         */
        final Set states = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap());

        Observation(Object scope, ActionCallback2 onChanged) {
            this.scope = scope;
            this.onChanged = onChanged;
        }

        /**
         * read and invoke share the observation's monitor, so a write check never sees the set
         * partly updated.
         */
        synchronized boolean read(Object state) {
            return this.states.contains(state);
        }

        @Override
        public synchronized Object invoke(Object state) {
            this.states.add(state);
            return Unit.INSTANCE;
        }

        @Override
        public void run() {
            this.onChanged.invoke(this.scope);
        }
    }
}
