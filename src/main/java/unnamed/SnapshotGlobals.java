/*
 * Holds the process-wide snapshot state: the current id, the write count, the global write
 * observers and each thread's current frame. Reads pick a record by timestamp against the current
 * frame's id and report to its read observers. Writes prepend a record stamped with that id, then
 * notifyWrite counts the write and tells the frame chain. Each change of the shared counters and
 * the observer list is made under lock.
 */
package unnamed;

import java.util.ArrayList;

/**
 * State records and the snapshot frames they are read through. There is one global version of
 * every state: a write prepends a new record, stamped with the current id, and drops the older
 * ones, so a changed state always shows as a new record.
 */
public class SnapshotGlobals {
    public static final Object lock = new Object();
    public static final GlobalFrame global = new GlobalFrame();
    static final ThreadLocal<SnapshotFrame> threadFrame = new ThreadLocal<>();
    static final ArrayList<ActionCallback2> globalWriteObservers = new ArrayList<>();
    static long globalId = 2;
    static int writeCount;

    public static SnapshotFrame currentSnapshot() {
        SnapshotFrame frame = threadFrame.get();
        return frame != null ? frame : global;
    }

    static void advanceGlobalId() {
        synchronized (lock) {
            globalId++;
        }
    }

    /**
     * The newest record of the chain no newer than the id.
     */
    static LongBase readable(LongBase record, long id) {
        LongBase best = null;
        for (LongBase r = record; r != null; r = r.next) {
            // Picks the largest timestamp not above id, whatever the chain's order: with records
            // at 2, 5 and 7 and id 6 it returns the one at 5.
            if (r.timestamp <= id && (best == null || r.timestamp > best.timestamp)) {
                best = r;
            }
        }
        if (best == null) {
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken");
        }
        return best;
    }

    public static LongBase readable(LongBase record, SnapshotFrame snapshot) {
        return readable(record, snapshot.getId());
    }

    /**
     * Reports the read of state to the current read observers, then returns its readable record.
     */
    public static LongBase readable(LongBase record, StateObjectBase state) {
        SnapshotFrame snapshot = currentSnapshot();
        // The current frame stands for its whole chain, so one call reaches every read observer.
        ActionCallback2 readObserver = snapshot.getReadObserver();
        if (readObserver != null) {
            readObserver.invoke(state);
        }
        return readable(record, snapshot);
    }

    /**
     * The readable record, without reporting a read.
     */
    public static LongBase current(LongBase record) {
        return readable(record, currentSnapshot());
    }

    /**
     * A new head record for state, stamped with the current id; the caller fills it.
     */
    public static LongBase newWritableRecord(LongBase first, StateObjectBase state) {
        LongBase record = first.createAtTime(currentSnapshot().getId());
        state.prependStateRecord(record);
        return record;
    }

    /**
     * A new head record for state holding a copy of candidate, for the caller to overwrite.
     */
    public static LongBase overwritableRecord(LongBase record, StateObjectBase state, SnapshotFrame snapshot, LongBase candidate) {
        LongBase fresh = candidate.createAtTime(snapshot.getId());
        // The new record starts from candidate's contents, so a caller who changes one field keeps
        // the rest.
        fresh.copyFrom(candidate);
        state.prependStateRecord(fresh);
        return fresh;
    }

    public static void notifyWrite(SnapshotFrame snapshot, StateObjectBase state) {
        // writeCount is bumped under the lock, and the frame chain is told outside it.
        synchronized (lock) {
            writeCount++;
        }
        snapshot.notifyWrite(state);
    }

    static void notifyGlobalWrite(Object state) {
        Object[] observers;
        synchronized (lock) {
            // Observers are copied under the lock and called outside it, so an observer can
            // register or unregister others while it is being called.
            observers = globalWriteObservers.toArray();
        }
        for (Object observer : observers) {
            ((ActionCallback2) observer).invoke(state);
        }
    }

    public static void registerGlobalWriteObserver(ActionCallback2 observer) {
        synchronized (lock) {
            // Duplicates are kept: an observer added twice is called twice per write, and each
            // unregister takes away one copy.
            globalWriteObservers.add(observer);
        }
    }

    public static void unregisterGlobalWriteObserver(ActionCallback2 observer) {
        synchronized (lock) {
            globalWriteObservers.remove(observer);
        }
    }

    /**
     * Runs block in a frame whose observers hear every state read and write made in it.
     */
    public static Object observe(ActionCallback2 readObserver, ActionCallback2 writeObserver, ValueProvider block) {
        // The new frame sits inside the current one, so outer observers still hear what block
        // does.
        SnapshotFrame frame = new SnapshotFrame(currentSnapshot(), readObserver, writeObserver);
        SnapshotFrame previous = frame.enter();
        try {
            return block.getValue();
        } finally {
            // Runs even when block throws; a null previous frame makes currentSnapshot fall back
            // to global.
            SnapshotFrame.restoreCurrent(previous);
        }
    }
}
