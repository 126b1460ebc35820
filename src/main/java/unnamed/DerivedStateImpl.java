/*
 * A lazily computed state value cached in snapshot records. `getValue` reports the read to the
 * current read observer, then finds the record readable in the current snapshot and passes it to
 * `calculateAndCache`. If that record still validates, its cached result is reused. When
 * `getValue` is the caller, each recorded dependency is replayed to the read observer so outer
 * observers still subscribe to it. Otherwise the calculation reruns under `observeReads`, which
 * collects its dependencies and their nesting depths. The result goes into a new writable record
 * unless the policy finds it equivalent to the previous one. A per-thread depth counter in
 * `calculationDepth` is shared across nested derived calculations. The global observer list is
 * bracketed with onStart/onDone around both the replay and the recomputation.
 */
package unnamed;

public final class DerivedStateImpl extends StateObjectBase implements ReadableState {
    public final ValueProvider calculation;
    public final SnapshotPolicy policy;
    /**
     * Head of this object's record chain, replaced through prependStateRecord.
     */
    public SnapshotEntry state;

    public DerivedStateImpl(ValueProvider calculation, SnapshotPolicy snapshotPolicy) {
        this.calculation = calculation;
        this.policy = snapshotPolicy;
        // The first record is stamped with the id of the snapshot current at construction.
        this.state = new SnapshotEntry(SnapshotGlobals.currentSnapshot().getId());
    }

    @Override
    public final LongBase getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final void prependStateRecord(LongBase record) {
        this.state = (SnapshotEntry) record;
    }

    /**
     * Returns either the given record, when it validates, or a record holding the fresh result.
     * forceReadObservers is true from getValue and false from calculate.
     */
    public final SnapshotEntry calculateAndCache(SnapshotEntry snapshotEntry, SnapshotFrame snapshotState, boolean forceReadObservers, ValueProvider block) {
        SnapshotEntry result = snapshotEntry;
        if (snapshotEntry.validate(this, snapshotState)) {
            // Replays the cached dependencies so a reader outside this calculation observes them
            // even though nothing is recomputed.
            if (forceReadObservers) {
                ObserverList observers = DerivedStateGlobals.observers();
                Object[] handles = observers.items;
                int handleCount = observers.size;
                for (int i = 0; i < handleCount; i++) {
                    ((ObserverHandle) handles[i]).onStart();
                }
                try {
                    DependencySet dependencies = snapshotEntry.deps;
                    SharedBox depthBox = DerivedStateGlobals.calculationDepth;
                    ThreadCounter counter = (ThreadCounter) depthBox.get();
                    // The counter is created lazily the first time a thread needs it.
                    if (counter == null) {
                        counter = new ThreadCounter();
                        depthBox.set(counter);
                    }
                    int depth = counter.count;
                    Object[] keys = dependencies.keys;
                    int[] values = dependencies.kinds;
                    long[] metadata = dependencies.metadata;
                    // Each long in metadata packs eight one-byte slot controls, and last is the
                    // index of the final group scanned.
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // groups whose slots are all empty are skipped
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Evaluates to 8 for every group before last and to 7 for the last
                                // group. For example, group - last = -1 gives ~(-1) = 0, so 8 - 0
                                // = 8, while group == last gives ~0 >>> 31 = 1, so 7.
                                int slotCount = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 marks an occupied slot whose key
                                    // and depth are read.
                                    if ((slots & 0xffL) < 128L) {
                                        // Key and depth arrays are indexed as group * 8 + slot.
                                        // For example, group 2, slot 3 gives index 19.
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        int nestedDepth = values[index];
                                        StateObjectBase dependency = (StateObjectBase) key;
                                        // Each dependency is reported at the outer depth plus the
                                        // nesting depth recorded when it was first read.
                                        counter.count = depth + nestedDepth;
                                        ActionCallback2 readObserver = snapshotState.getReadObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(dependency);
                                        }
                                    }
                                    // Moves the next slot's control byte into the low eight bits.
                                    slots >>= 8;
                                }
                                // A group with fewer than eight slots is the last one, so the scan
                                // ends there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Restores the depth after the replay.
                    counter.count = depth;
                } finally {
                    Object[] doneHandles = observers.items;
                    int doneCount = observers.size;
                    for (int i = 0; i < doneCount; i++) {
                        ((ObserverHandle) doneHandles[i]).onDone();
                    }
                }
            }
            return snapshotEntry;
        }
        // Recompute path: a fresh set gathers the dependencies of this run.
        DependencySet dependencies = new DependencySet();
        SharedBox depthBox = DerivedStateGlobals.calculationDepth;
        ThreadCounter counter = (ThreadCounter) depthBox.get();
        if (counter == null) {
            counter = new ThreadCounter();
            depthBox.set(counter);
        }
        int depth = counter.count;
        ObserverList observers = DerivedStateGlobals.observers();
        Object[] handles = observers.items;
        int handleCount = observers.size;
        for (int i = 0; i < handleCount; i++) {
            ((ObserverHandle) handles[i]).onStart();
        }
        // Calculations started from inside this one see a depth one greater than this
        // calculation's.
        int nestedDepth = depth + 1;
        Object calculated;
        try {
            counter.count = nestedDepth;
            // DerivedCalc receives each read made by block and records it into dependencies along
            // with the depth.
            calculated = StringResources.observeReads(new DerivedCalc(this, counter, dependencies, depth), block);
            counter.count = depth;
        } finally {
            Object[] doneHandles = observers.items;
            int doneCount = observers.size;
            for (int i = 0; i < doneCount; i++) {
                ((ObserverHandle) doneHandles[i]).onDone();
            }
        }
        Object lock = SnapshotGlobals.lock;
        synchronized (lock) {
            SnapshotFrame current = SnapshotGlobals.currentSnapshot();
            Object previous = snapshotEntry.cachedResult;
            SnapshotPolicy snapshotPolicy;
            // If a previous result exists and the policy judges the new one equivalent, the old
            // record and value stay, and only the dependencies and hash are refreshed. With a null
            // policy, a new record is always written.
            if (previous != SnapshotEntry.UNSET_MARKER && (snapshotPolicy = this.policy) != null && snapshotPolicy.equivalent(calculated, previous)) {
                snapshotEntry.deps = dependencies;
                snapshotEntry.cachedHash = snapshotEntry.computeDependencyHash(this, current);
            } else {
                SnapshotEntry first = this.state;
                LongBase record;
                synchronized (lock) {
                    // A writable record is copied from the head and timestamped with the current
                    // snapshot id before the new result is stored in it.
                    record = SnapshotGlobals.newWritableRecord(first, this);
                    record.copyFrom(first);
                    record.timestamp = current.getId();
                }
                result = (SnapshotEntry) record;
                result.deps = dependencies;
                result.cachedHash = result.computeDependencyHash(this, current);
                result.cachedResult = calculated;
            }
        }
        ThreadCounter after = (ThreadCounter) DerivedStateGlobals.calculationDepth.get();
        // Only when the outermost calculation has finished (depth back to 0) are objects marked
        // initialized and the result stamped with the snapshot id and write count.
        if (after != null && after.count == 0) {
            SnapshotGlobals.currentSnapshot().notifyObjectsInitialized();
            synchronized (lock) {
                SnapshotFrame current = SnapshotGlobals.currentSnapshot();
                result.stamp = current.getId();
                result.version = current.getWriteCount();
            }
            return result;
        }
        return result;
    }

    @Override
    public final Object getValue() {
        // The read of this derived state itself is reported before any dependency is replayed.
        ActionCallback2 readObserver = SnapshotGlobals.currentSnapshot().getReadObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        SnapshotFrame snapshotState = SnapshotGlobals.currentSnapshot();
        return calculateAndCache((SnapshotEntry) SnapshotGlobals.readable(this.state, snapshotState), snapshotState, true, calculation).cachedResult;
    }

    /**
     * Like getValue but does not replay dependencies to read observers, and returns the record
     * rather than the value.
     */
    public final SnapshotEntry calculate() {
        SnapshotFrame snapshotState = SnapshotGlobals.currentSnapshot();
        return calculateAndCache((SnapshotEntry) SnapshotGlobals.readable(this.state, snapshotState), snapshotState, false, calculation);
    }

    @Override
    public final String toString() {
        SnapshotEntry entry = (SnapshotEntry) SnapshotGlobals.current(this.state);
        SnapshotEntry current = (SnapshotEntry) SnapshotGlobals.current(this.state);
        // Shows the cached value only if the current record still validates. It never triggers a
        // calculation, otherwise showing "<Not calculated>".
        return "DerivedState(value=" + (current.validate(this, SnapshotGlobals.currentSnapshot()) ? String.valueOf(current.cachedResult) : "<Not calculated>") + ")@"
                + hashCode();
    }
}
