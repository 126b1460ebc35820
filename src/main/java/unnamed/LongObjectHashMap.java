package unnamed;

import java.util.Arrays;

/**
 * Open-addressed map from long keys to objects, with one control byte per slot packed eight to a
 * long. 0x80 means empty, 0xFE deleted, 0xFF is the sentinel after the last slot, and a byte below
 * 128 is a full slot holding a 7-bit hash tag. Slots run from 0 to capacityMask - 1.
 */
public final class LongObjectHashMap {
    public int size;
    public int capacityMask;
    /**
     * Inserts into empty slots still allowed before put must rehash or grow; reusing a deleted
     * slot does not count.
     */
    public int growthLeft;
    public long[] control;
    public long[] keys;
    public Object[] values;

    /**
     * Negative capacity is rejected; any other value goes through GroupUtils.capacityFor before
     * allocate.
     */
    public LongObjectHashMap(int capacity) {
        this.control = GroupUtils.EMPTY_CONTROL;
        this.keys = AppUiUtils.emptyLongArray;
        this.values = AppUiUtils.emptyObjectArray;
        if (capacity < 0) {
            TransferCurve.throwIllegalArgumentMessage("Capacity must be a positive value.");
            throw (RuntimeException)null;
        }
        final int bucketCount = GroupUtils.capacityFor(capacity);
        this.allocate(bucketCount);
    }

    public final void clear() {
        this.size = 0;
        final long[] control = this.control;
        if (control != GroupUtils.EMPTY_CONTROL) {
            // Sets 0x80 in every byte, marking all slots empty; the next line puts the 0xFF
            // sentinel back at byte capacityMask.
            ByteArrays.fillControl(control, -9187201950435737472L);
            control[this.capacityMask >> 3] |= 255L << (this.capacityMask & 0x7) * 8;
        }
        // Keys are left in place because empty control bytes already hide them; values are nulled
        // so no references stay held.
        ByteArrays.clearRange(this.values, 0, this.capacityMask);
        this.growthLeft = GroupUtils.growthLimit(this.capacityMask) - this.size;
    }

    public final boolean containsKey(final long key) {
        // The low 7 bits of the mixed hash become the tag and the bits above pick the first slot.
        // Tags stay below 128, so they never equal the empty, deleted or sentinel codes, which all
        // have the top bit set.
        final int scrambled = Long.hashCode(key) * -862048943;
        final int hash = scrambled ^ scrambled << 16;
        final int tag = hash & 0x7F;
        final int mask = this.capacityMask;
        int index = hash >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            final long[] control = this.control;
            final int word = index >> 3;
            // Java masks shift counts to six bits, so at shift 0 the "64 - shift" shift would pull
            // in the whole next word; the sign mask is all ones for shift > 0 and zero at shift 0.
            final int shift = (index & 0x7) << 3;
            // the eight control bytes starting at index
            final long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | control[word] >>> shift;
            // Multiplying by 0x0101010101010101 copies the tag into all eight bytes, and XOR
            // leaves a zero byte wherever the tag matches.
            final long diff = tag * 72340172838076673L ^ group;
            // Flags the zero bytes of diff at bit 7. A flag can be spurious, so each hit is
            // confirmed by comparing the full key.
            for (long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                final int slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
                if (this.keys[slot] == key) {
                    return true;
                }
            }
            // an empty slot in the group ends the probe
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return false;
            }
            // Group starts move by 8, 16, 24, ... so later groups begin 8, 24, 48 slots past the
            // first. The loop ends only on the key or an empty slot, so at least one slot must
            // always stay empty.
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * Takes a hash already shifted right by 7 and returns the first empty or deleted slot on its
     * probe path without checking keys. Callers must already know the key is absent.
     */
    public final int getSlotForHash(final int hash) {
        final int mask = this.capacityMask;
        int index = hash & mask;
        int probeOffset = 0;
        while (true) {
            final long[] control = this.control;
            final int word = index >> 3;
            final int shift = (index & 0x7) << 3;
            final long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | control[word] >>> shift;
            // empty or deleted slots in the group
            final long available = group & ~group << 7 & 0x8080808080808080L;
            if (available != 0L) {
                return index + (Long.numberOfTrailingZeros(available) >> 3) & mask;
            }
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; containsKey tells the two
     * apart.
     */
    public final Object get(final long key) {
        final int scrambled = Long.hashCode(key) * -862048943;
        final int hash = scrambled ^ scrambled << 16;
        final int tag = hash & 0x7F;
        final int mask = this.capacityMask;
        int index = hash >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            final long[] control = this.control;
            final int word = index >> 3;
            final int shift = (index & 0x7) << 3;
            final long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | control[word] >>> shift;
            final long diff = tag * 72340172838076673L ^ group;
            for (long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                final int slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
                if (this.keys[slot] == key) {
                    return this.values[slot];
                }
            }
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return null;
            }
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * Replaces all three arrays and drops existing entries, but leaves size unchanged; callers
     * that keep entries must reinsert them. A positive capacity gives at least 7 slots, and zero
     * uses the shared empty control array.
     */
    public final void allocate(final int capacity) {
        int max;
        if (capacity > 0) {
            max = Math.max(7, GroupUtils.bucketCount(capacity));
        }
        else {
            max = 0;
        }
        this.capacityMask = max;
        final long[] control;
        if (max == 0) {
            control = GroupUtils.EMPTY_CONTROL;
        }
        else {
            // Rounds one byte per slot plus a sentinel and the cloned tail bytes up to whole
            // words. Capacity 7 gives (7 + 15) & ~7 = 16 bytes, which is two longs; capacity 15
            // gives 24 bytes, three longs.
            final int n2 = (max + 15 & 0xFFFFFFF8) >> 3;
            control = new long[n2];
            Arrays.fill(control, 0, n2, -9187201950435737472L);
        }
        this.control = control;
        final int n3 = max >> 3;
        // Makes byte max the sentinel; for capacity 7 that is the top byte of word 0.
        control[n3] |= 255L << (max & 0x7) * 8;
        // Uses the current size, so after a resize the reinserted entries are already counted.
        this.growthLeft = GroupUtils.growthLimit(this.capacityMask) - this.size;
        this.keys = new long[max];
        this.values = new Object[max];
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LongObjectHashMap)) {
            return false;
        }
        final LongObjectHashMap other = (LongObjectHashMap) o;
        if (other.size != this.size) {
            return false;
        }
        final long[] keys = this.keys;
        final Object[] values = this.values;
        final long[] control = this.control;
        final int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                // skip groups without any full slot
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Gives 8 for every group but the last and 7 for the last, where group -
                    // lastGroup is 0 and ~0 >>> 31 is 1. With capacity 15 the scan covers slots
                    // 0-7, then 8-14, and never the sentinel.
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < slotCount; ++j) {
                        // A byte below 128 is a full slot; the word moves right one byte per slot.
                        if ((0xFFL & word) < 128L) {
                            final int slot = (group << 3) + j;
                            final long key = keys[slot];
                            final Object value = values[slot];
                            // A null value needs the key present in the other map with a null
                            // value, because get alone also returns null for a missing key.
                            if (value == null) {
                                if (other.get(key) != null || !other.containsKey(key)) {
                                    return false;
                                }
                            }
                            else if (!value.equals(other.get(key))) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    /**
     * Marks the slot deleted rather than empty so probes for keys placed past it keep going.
     * growthLeft is not given back; deleted slots come back through reuse in put or through the
     * in-place rehash.
     */
    public final Object remove(final long key) {
        final int scrambled = Long.hashCode(key) * -862048943;
        final int hash = scrambled ^ scrambled << 16;
        final int tag = hash & 0x7F;
        final int mask = this.capacityMask;
        int index = hash >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            final long[] control = this.control;
            final int word = index >> 3;
            final int shift = (index & 0x7) << 3;
            final long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | control[word] >>> shift;
            final long diff = tag * 72340172838076673L ^ group;
            for (long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                final int slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
                if (this.keys[slot] == key) {
                    --this.size;
                    final int slotWord = slot >> 3;
                    final int slotShift = (slot & 0x7) << 3;
                    // mark the slot deleted, also in the cloned tail bytes
                    control[(slot - 7 & mask) + (mask & 0x7) >> 3] = control[slotWord] = control[slotWord] & ~(255L << slotShift) | 254L << slotShift;
                    final Object[] values = this.values;
                    final Object old = values[slot];
                    values[slot] = null;
                    return old;
                }
            }
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return null;
            }
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * An existing key keeps its slot and only gets the new value; size and control bytes change
     * only for new keys.
     */
    public final void put(final long key, final Object value) {
        final int scrambled = Long.hashCode(key) * -862048943;
        final int hash = scrambled ^ scrambled << 16;
        final int probeHash = hash >>> 7;
        final int tag = hash & 0x7F;
        final int mask = this.capacityMask;
        int index = probeHash & mask;
        int probeOffset = 0;
        int slot;
        search:
        while (true) {
            final long[] control = this.control;
            final int word = index >> 3;
            final int shift = (index & 0x7) << 3;
            final long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | control[word] >>> shift;
            final long tagBits = tag;
            final long diff = group ^ tagBits * 72340172838076673L;
            for (long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                slot = index + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
                if (this.keys[slot] == key) {
                    break search;
                }
            }
            // An empty slot in the group means the key is absent, so a slot for it is taken.
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                slot = this.getSlotForHash(probeHash);
                int growthStep;
                // Room is needed only when no growth is left and the chosen slot is empty; reusing
                // a deleted slot needs none.
                if (this.growthLeft == 0 && (this.control[slot >> 3] >> ((slot & 0x7) << 3) & 0xFFL) != 254L) {
                    final int capacity = this.capacityMask;
                    // Rehashes in place when there are more than 8 slots and size is at most 25/32
                    // of capacity, since deleted slots then hold the room; otherwise the table
                    // grows. With capacity 127, in-place rehash is allowed up to 99 entries (127 *
                    // 25 / 32 = 99.2).
                    if (capacity > 8 && Long.compareUnsigned(this.size * 32L, capacity * 25L) <= 0) {
                        // rehash in place, dropping deleted slots
                        final long[] metadata = this.control;
                        final int capacity2 = this.capacityMask;
                        final long[] keys = this.keys;
                        final Object[] values = this.values;
                        final int wordCount = capacity2 + 7 >> 3;
                        for (int w = 0; w < wordCount; w++) {
                            final long full = metadata[w] & 0x8080808080808080L;
                            // Per byte, full slots become 0xFE ("still to place"), and empty,
                            // deleted and sentinel bytes become 0x80. A full byte gives (~0 + 0) &
                            // 0xFE = 0xFE, any other gives 0x7F + 1 = 0x80, with no carry between
                            // bytes.
                            metadata[w] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                        }
                        final int groupCount = ByteArrays.groupCount(metadata);
                        final int beforeLast = groupCount - 1;
                        // The conversion also cleared the sentinel; these writes restore a 0xFF
                        // byte and copy word 0 into word groupCount.
                        metadata[beforeLast] = metadata[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                        metadata[groupCount] = metadata[0];
                        int k = 0;
                        while (k != capacity2) {
                            final int kWord = k >> 3;
                            final long kBits = metadata[kWord];
                            final int kShift = (k & 0x7) << 3;
                            final long kByte = kBits >> kShift & 0xFFL;
                            // Only 0xFE slots still hold entries to place; the first test is
                            // implied by the second.
                            if (kByte == 128L || kByte != 254L) {
                                k++;
                                continue;
                            }
                            final int movedScrambled = Long.hashCode(keys[k]) * -862048943;
                            final int movedHash = movedScrambled ^ movedScrambled << 16;
                            final int movedProbe = movedHash >>> 7;
                            // The target can itself be a 0xFE slot, because getSlotForHash treats
                            // those as available.
                            final int target = this.getSlotForHash(movedProbe);
                            final int start = movedProbe & capacity2;
                            // When the target and the current slot fall in the same probe group
                            // from the entry's start, the entry stays and only gets its tag back.
                            if ((target - start & capacity2) / 8 == (k - start & capacity2) / 8) {
                                metadata[kWord] = (long) (movedHash & 0x7F) << kShift | metadata[kWord] & ~(255L << kShift);
                                // Keeps the last control word equal to word 0 with 0x80 in its top
                                // byte after each change.
                                metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                k++;
                                continue;
                            }
                            final int tWord = target >> 3;
                            final long tBits = metadata[tWord];
                            final int tShift = (target & 0x7) << 3;
                            // An empty target takes the entry, and the current slot becomes empty.
                            if ((tBits >> tShift & 0xFFL) == 128L) {
                                metadata[tWord] = tBits & ~(255L << tShift) | (long) (movedHash & 0x7F) << tShift;
                                metadata[kWord] = metadata[kWord] & ~(255L << kShift) | 128L << kShift;
                                keys[target] = keys[k];
                                keys[k] = 0L;
                                values[target] = values[k];
                                values[k] = null;
                            }
                            else {
                                metadata[tWord] = (long) (movedHash & 0x7F) << tShift | tBits & ~(255L << tShift);
                                final long swappedKey = keys[target];
                                keys[target] = keys[k];
                                keys[k] = swappedKey;
                                final Object swappedValue = values[target];
                                values[target] = values[k];
                                values[k] = swappedValue;
                                // The swapped-in entry is still unplaced, so k-- makes the next
                                // pass handle it at this slot.
                                k--;
                            }
                            metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            k++;
                        }
                        growthStep = 1;
                        this.growthLeft = GroupUtils.growthLimit(this.capacityMask) - this.size;
                    }
                    else {
                        // allocate keeps size, and old full slots are reinserted without key
                        // checks because keys are distinct and the new table has no deleted slots.
                        growthStep = 1;
                        final int nextCapacity = GroupUtils.nextCapacity(this.capacityMask);
                        final long[] oldControl = this.control;
                        final long[] oldKeys = this.keys;
                        final Object[] oldValues = this.values;
                        final int oldCapacity = this.capacityMask;
                        this.allocate(nextCapacity);
                        final long[] newControl = this.control;
                        final long[] newKeys = this.keys;
                        final Object[] newValues = this.values;
                        final int newCapacity = this.capacityMask;
                        for (int j = 0; j < oldCapacity; j++) {
                            if ((oldControl[j >> 3] >> ((j & 0x7) << 3) & 0xFFL) < 128L) {
                                final long movedKey = oldKeys[j];
                                final int movedScrambled = Long.hashCode(movedKey) * -862048943;
                                final int movedHash = movedScrambled ^ movedScrambled << 16;
                                final int target = this.getSlotForHash(movedHash >>> 7);
                                final int tWord = target >> 3;
                                final int tShift = (target & 0x7) << 3;
                                newControl[(target - 7 & newCapacity) + (newCapacity & 0x7) >> 3] = newControl[tWord] = newControl[tWord] & ~(255L << tShift)
                                        | (long) (movedHash & 0x7F) << tShift;
                                newKeys[target] = movedKey;
                                newValues[target] = oldValues[j];
                            }
                        }
                    }
                    // Entries have moved, so the insert slot is looked up again.
                    slot = this.getSlotForHash(probeHash);
                }
                else {
                    growthStep = 1;
                }
                ++this.size;
                final int growthLeft = this.growthLeft;
                final long[] metadata = this.control;
                final int slotWord = slot >> 3;
                final long slotBits = metadata[slotWord];
                final int slotShift = (slot & 0x7) << 3;
                // only an empty slot, not a deleted one, uses up growth room
                this.growthLeft = growthLeft - ((slotBits >> slotShift & 0xFFL) != 128L ? 0 : growthStep);
                final int capacity = this.capacityMask;
                metadata[(slot - 7 & capacity) + (capacity & 0x7) >> 3] = metadata[slotWord] = slotBits & ~(255L << slotShift) | tagBits << slotShift;
                break;
            }
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
        // Reached both for a found key and for a newly taken slot.
        this.keys[slot] = key;
        this.values[slot] = value;
    }

    @Override
    public final int hashCode() {
        final long[] keys = this.keys;
        final Object[] values = this.values;
        final long[] control = this.control;
        final int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int hash = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < slotCount; ++j) {
                        if ((0xFFL & word) < 128L) {
                            final int slot = (group << 3) + j;
                            final long key = keys[slot];
                            final Object value = values[slot];
                            final int keyHash = Long.hashCode(key);
                            hash += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return hash;
                    }
                }
                if (group == lastGroup) {
                    return hash;
                }
                group++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder("{");
        final long[] keys = this.keys;
        final Object[] values = this.values;
        final long[] control = this.control;
        final int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int count = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < slotCount; ++j) {
                        if ((0xFFL & word) < 128L) {
                            final int slot = (group << 3) + j;
                            final long key = keys[slot];
                            Object o = values[slot];
                            sb.append(key);
                            sb.append("=");
                            // A map holding itself prints "(this)" instead of recursing without
                            // end.
                            if (o == this) {
                                o = "(this)";
                            }
                            sb.append(o);
                            count++;
                            if (count < this.size) {
                                sb.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sb.append('}').toString();
    }
}
