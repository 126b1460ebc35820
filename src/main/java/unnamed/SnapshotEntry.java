/*
 * Holds one cached result of a derived state together with the dependency set it was computed
 * from, and decides whether that result still holds in a given snapshot. validate compares the
 * stored snapshot id and write count with the snapshot's own. On a mismatch it recomputes a hash
 * over the dependencies' current records and keeps the result only if that hash equals cachedHash.
 * stamp and version are read and written under the shared snapshot lock, while the hashing runs
 * outside it, with observers told before and after.
 */
package unnamed;

/**
 * Snapshot record of a derived state: the cached result, the state objects it was computed from and
 * the snapshot in which it was last found valid.
 */
public final class SnapshotEntry extends LongBase {
    /**
     * Identity sentinel for a record with no computed result yet. A record still holding it never
     * validates.
     */
    public static final Object UNSET_MARKER = new Object();
    /**
     * stamp and version store the snapshot id and write count seen at the last successful
     * validation.
     */
    public long stamp;
    public int version;
    public int cachedHash;
    public DependencySet deps;
    public Object cachedResult;

    public SnapshotEntry(long timestamp) {
        super(timestamp);
        // A new record starts with the empty dependency set and the unset marker, so its first
        // validate returns false.
        DependencySet dependencySetOf = EmptySets.EMPTY;
        dependencySetOf.getClass();
        deps = dependencySetOf;
        cachedResult = UNSET_MARKER;
    }

    @Override
    public final void copyFrom(LongBase value) {
        value.getClass();
        SnapshotEntry other = (SnapshotEntry) value;
        this.deps = other.deps;
        this.cachedResult = other.cachedResult;
        this.cachedHash = other.cachedHash;
    }

    /**
     * Returns false when no result is cached yet. It also returns false when the snapshot moved on
     * and the dependency hash no longer matches. When the snapshot changed but the hash still
     * matches, it records the new id and write count so a later call in the same snapshot skips
     * hashing.
     */
    public final boolean validate(DerivedStateImpl derivedState, SnapshotFrame snapshot) {
        Object lock = SnapshotGlobals.lock;
        boolean valid;
        boolean stampChanged;
        synchronized (lock) {
            valid = true;
            stampChanged = this.stamp != snapshot.getId() || version != snapshot.getWriteCount();
        }
        // a changed snapshot only keeps the result if the dependencies hash the same
        if (this.cachedResult == UNSET_MARKER || stampChanged && this.cachedHash != computeDependencyHash(derivedState, snapshot)) {
            valid = false;
        }
        if (valid && stampChanged) {
            synchronized (lock) {
                this.stamp = snapshot.getId();
                this.version = snapshot.getWriteCount();
            }
            return valid;
        }
        return valid;
    }

    public final int computeDependencyHash(DerivedStateImpl derivedState, SnapshotFrame snapshot) {
        DependencySet deps;
        synchronized (SnapshotGlobals.lock) {
            deps = this.deps;
        }
        // An empty dependency set hashes to the seed 7 without notifying observers.
        int hash = 7;
        if (deps.size != 0) {
            ObserverList observers = DerivedStateGlobals.observers();
            Object[] items = observers.items;
            int count = observers.size;
            // Every observer's onStart runs before any dependency is read. The finally block below
            // runs each observer's onDone even if a dependency calculation throws.
            for (int i = 0; i < count; i++) {
                ((ObserverHandle) items[i]).onStart();
            }
            try {
                Object[] keys = deps.keys;
                int[] kinds = deps.kinds;
                long[] metadata = deps.metadata;
                // The metadata array has one more word than the groups scanned, so a length of 3
                // gives groups 0 and 1.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    hash = 7;
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // skip groups that hold no occupied slot
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // For groups before the last, group - lastGroup is negative, its
                            // complement is non-negative and the shift yields 0, giving 8 slots.
                            // On the last group the difference is 0, the complement is -1 and the
                            // shift yields 1, giving 7 slots.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot byte below 128, with its high bit clear, marks an
                                // occupied entry. Its key and kind sit at index group * 8 + slot.
                                if ((slots & 0xffL) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    int kind = kinds[index];
                                    StateObjectBase dependency = (StateObjectBase) key;
                                    // Only entries of kind 1 affect the hash, and all other kinds
                                    // are passed over.
                                    if (kind == 1) {
                                        LongBase record;
                                        if (dependency instanceof DerivedStateImpl) {
                                            DerivedStateImpl derived = (DerivedStateImpl) dependency;
                                            // A derived dependency is first brought up to date for
                                            // this snapshot. The identity hashes of its own
                                            // dependency keys are then folded in, so changing
                                            // which states it reads changes this hash too.
                                            SnapshotEntry entry = derived.calculateAndCache(
                                                    (SnapshotEntry) SnapshotGlobals.readable(derived.state, snapshot), snapshot,
                                                    false, derived.calculation);
                                            record = entry;
                                            DependencySet nested = entry.deps;
                                            Object[] nestedKeys = nested.keys;
                                            long[] nestedMetadata = nested.metadata;
                                            int nestedLastGroup = nestedMetadata.length - 2;
                                            if (nestedLastGroup >= 0) {
                                                int nestedGroup = 0;
                                                while (true) {
                                                    long nestedSlots = nestedMetadata[nestedGroup];
                                                    if ((~nestedSlots << 7 & nestedSlots & 0x8080808080808080L) != -9187201950435737472L) {
                                                        int nestedSlotCount = 8 - (~(nestedGroup - nestedLastGroup) >>> 31);
                                                        for (int nestedSlot = 0; nestedSlot < nestedSlotCount; nestedSlot++) {
                                                            if ((nestedSlots & 0xffL) < 128L) {
                                                                hash = hash * 31 + System.identityHashCode(
                                                                        (StateObjectBase) nestedKeys[(nestedGroup << 3) + nestedSlot]);
                                                            }
                                                            nestedSlots >>= 8;
                                                        }
                                                        if (nestedSlotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedGroup == nestedLastGroup) {
                                                        break;
                                                    }
                                                    nestedGroup++;
                                                }
                                            }
                                        } else {
                                            record = SnapshotGlobals.readable(dependency.getFirstStateRecord(), snapshot);
                                        }
                                        // Each counted dependency mixes in both the identity of
                                        // its readable record and that record's timestamp,
                                        // multiplying by 31 at each step. Switching to a different
                                        // record or timestamp therefore changes the result.
                                        hash = (hash * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.timestamp);
                                    }
                                }
                                // Shifts the next slot's byte into the low eight bits for the
                                // occupancy check.
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                // Only the last group scans fewer than 8 slots, so reaching it
                                // ends the walk and returns the accumulated hash.
                                return hash;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                Object[] finalItems = observers.items;
                int finalCount = observers.size;
                for (int i = 0; i < finalCount; i++) {
                    ((ObserverHandle) finalItems[i]).onDone();
                }
            }
            return hash;
        }
        return 7;
    }
}
