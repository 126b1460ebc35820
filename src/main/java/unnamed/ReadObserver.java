/*
 * Acts as the read callback while read runs: SnapshotGlobals.observe reports each state read to
 * invoke, which adds it to the set of the innermost read in progress.
 */
package unnamed;

import java.util.HashSet;

/**
 * Records the states a block reads for its manager: read runs the block with every state it reads
 * recorded under a scope, so that the manager signals that scope when one of them is written.
 * Reads made while paused are not recorded.
 */
public final class ReadObserver implements ActionCallback2 {
    public final int initialCapacity;
    public boolean paused;
    public SnapshotManager manager;
    private HashSet reads;

    public ReadObserver(int initialCapacity, boolean paused) {
        this.initialCapacity = initialCapacity;
        this.paused = paused;
    }

    /** Runs block; the states it reads replace those recorded for scope before. */
    public Object read(Channel scope, ValueProvider block) {
        // The previous set is kept, so nested reads each collect their own states and the outer
        // read resumes collecting once the inner one returns.
        HashSet previous = reads;
        HashSet current = new HashSet(initialCapacity);
        reads = current;
        try {
            return SnapshotGlobals.observe(this, null, block);
        } finally {
            reads = previous;
            manager.record(scope, current);
        }
    }

    /** Told of one state read. */
    @Override
    public Object invoke(Object state) {
        HashSet current = reads;
        // Reads made outside any read call, or while paused, are dropped, and a state read twice
        // is kept once.
        if (!paused && current != null) {
            current.add(state);
        }
        return Unit.INSTANCE;
    }
}
