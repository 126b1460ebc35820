package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A composition kept flat, with a cursor that walks and edits it. Each group is five ints of b:
 * key, info (bit 30 node group, bit 27 has a mark, bit 26 contains a mark, low 26 bits node
 * count), parent index, size in groups (itself included) and data anchor, the index of its first
 * slot in c. A data anchor counts from the end when it is negative, see h.
 * The groups and slots grow and shrink in place: their gaps (at g and k) are always empty, so
 * moving a gap only moves the insertion point, and an index is also an address.
 */
public final class SlotTable {
    public int[] b = new int[0];
    public Object[] c = new Object[0];
    /** The anchors (IndexedEntry) of groups, by location. */
    public final ArrayList d = new ArrayList();
    /** Source information (SourceInfoEntry) by group anchor, null when not kept. */
    public HashMap e;
    /** Start of the group gap. */
    public int g;
    /** Start, length and owning group of the slot gap. */
    public int k;
    public int l;
    public int m;
    /** Current group, current slot, parent group, end of the parent group, nodes so far in the parent. */
    public int t;
    public int i;
    /**
     * -1 while no group is entered.
     */
    public int v = -1;
    public int u;
    public int o;
    /** Counts the insertions and removals of groups, so that iterators can tell the table changed. */
    public int version;
    /** For each started group: the node count, the parent and the distance of the group end from the table end before it. */
    private final ArrayList started = new ArrayList();

    /** The data anchor of slot index: counted from the end when it lies after the slot gap. */
    public static int h(int index, int gapStart, int gapLen, int capacity) {
        // A round trip with f, with gapLen 0 and capacity 10: index 7 after a gap at 3 gives -(10
        // - 7 + 1) = -4, and f turns that into 10 - 0 - 4 + 1 = 7; an index equal to gapStart
        // stays positive.
        return index > gapStart ? -((capacity - gapLen) - index + 1) : index;
    }

    /** Number of groups. */
    public int o() {
        return b.length / 5;
    }

    public int q(int index) {
        return index;
    }

    /** Size of group index in groups, itself included. */
    public int t(int index) {
        return b[index * 5 + 3];
    }

    public boolean x(int index) {
        return (b[index * 5 + 1] & 0x40000000) != 0;
    }

    private int nodeCount(int index) {
        return b[index * 5 + 1] & 0x3ffffff;
    }

    /** Parent of group index in groups. */
    public int D(int[] groups, int index) {
        return groups[index * 5 + 2];
    }

    /** Index of the first slot of group address in groups; past the last group, the number of slots. */
    public int f(int[] groups, int address) {
        if (address >= groups.length / 5) {
            return c.length - l;
        }
        int anchor = groups[address * 5 + 4];
        return anchor < 0 ? c.length - l + anchor + 1 : anchor;
    }

    /** Stores every data anchor from the start. */
    private void absolute() {
        for (int r = 0; r < o(); r++) {
            b[r * 5 + 4] = f(b, r);
        }
    }

    public void A(int index) {
        g = index;
    }

    public void B(int index, int group) {
        absolute();
        k = index;
        m = group;
    }

    /** Inserts count empty groups at the current group. */
    public void v(int count) {
        if (count <= 0) {
            return;
        }
        version++;
        int at = t;
        int[] groups = new int[b.length + count * 5];
        System.arraycopy(b, 0, groups, 0, at * 5);
        System.arraycopy(b, at * 5, groups, (at + count) * 5, b.length - at * 5);
        // The new groups are all zeros and are skipped; other parents at or past at move on. With
        // at 2 and count 1, a child of the old group 2 now names 3.
        for (int r = 0; r < groups.length / 5; r++) {
            if ((r < at || r >= at + count) && groups[r * 5 + 2] >= at) {
                groups[r * 5 + 2] += count;
            }
        }
        // Anchors are shifted, not replaced, so holders of an IndexedEntry keep following their
        // group.
        for (int n = 0; n < d.size(); n++) {
            IndexedEntry anchor = (IndexedEntry) d.get(n);
            if (anchor.location >= at) {
                anchor.location += count;
            }
        }
        b = groups;
        // Sizes of enclosing groups are not touched here; i recounts the parent from the cursor.
        u += count;
        g = at + count;
    }

    /** Inserts size empty slots at the current slot, for group and the groups after it. */
    public void w(int size, int group) {
        if (size <= 0) {
            return;
        }
        absolute();
        int at = i;
        Object[] slots = new Object[c.length + size];
        System.arraycopy(c, 0, slots, 0, at);
        System.arraycopy(c, at, slots, at + size, c.length - at);
        // Anchors of groups before group are never moved, and an anchor equal to at moves on by
        // size too.
        for (int r = group; r < o(); r++) {
            if (b[r * 5 + 4] >= at) {
                b[r * 5 + 4] += size;
            }
        }
        c = slots;
        k = at + size;
        m = group;
    }

    /** Removes len groups from start; returns whether anchors of them were removed. */
    public boolean H(int start, int len) {
        if (len <= 0) {
            return false;
        }
        version++;
        int end = start + len;
        boolean removed = false;
        // Walks backwards, so removing entry n does not shift the entries still to visit.
        for (int n = d.size() - 1; n >= 0; n--) {
            IndexedEntry anchor = (IndexedEntry) d.get(n);
            if (anchor.location >= end) {
                anchor.location -= len;
            } else if (anchor.location >= start) {
                d.remove(n);
                if (e != null) {
                    e.remove(anchor);
                }
                removed = true;
            }
        }
        int[] groups = new int[b.length - len * 5];
        System.arraycopy(b, 0, groups, 0, start * 5);
        System.arraycopy(b, end * 5, groups, start * 5, b.length - end * 5);
        // With start 3 and len 2, a group whose parent was 6 now names 4.
        for (int r = 0; r < groups.length / 5; r++) {
            if (groups[r * 5 + 2] >= end) {
                groups[r * 5 + 2] -= len;
            }
        }
        b = groups;
        if (u >= end) {
            u -= len;
        }
        g = start;
        return removed;
    }

    /** Removes len slots from start, the last of them owned by group or a group before it. */
    public void I(int start, int len, int group) {
        if (len <= 0) {
            return;
        }
        absolute();
        Object[] slots = new Object[c.length - len];
        System.arraycopy(c, 0, slots, 0, start);
        System.arraycopy(c, start + len, slots, start, c.length - start - len);
        // Anchors inside the run collapse onto start. With start 4 and len 3, 5 becomes max(4, 2)
        // = 4, 9 becomes 6, and 4 stays.
        for (int r = 0; r < o(); r++) {
            int index = b[r * 5 + 4];
            if (index > start) {
                b[r * 5 + 4] = Math.max(start, index - len);
            }
        }
        c = slots;
        k = start;
        m = group;
    }

    /** Enters the current group. */
    public void O() {
        // The outer end is saved as a distance from the table end. Insertions and removals inside
        // this group leave that distance unchanged, so i can rebuild the end.
        started.add(o);
        started.add(v);
        started.add(o() - u);
        int group = t;
        // The running node count starts from the stored count, and i writes it back.
        o = nodeCount(group);
        v = group;
        t = group + 1;
        u = group + t(group);
        // Slots follow groups in order, so the next group's first slot is where this group's own
        // slots end.
        i = f(b, t);
    }

    /** Moves the current group amount groups on. */
    public void a(int amount) {
        // Counts groups, not siblings: to pass a child with its subtree, amount is that child's
        // size.
        t += amount;
        i = f(b, t);
    }

    public void L() {
        t = u;
        i = f(b, t);
    }

    /**
     * Leaves the parent group, which now ends at the current group, and takes its new size and
     * node count into the groups above it up to the one that was its parent when it was entered.
     */
    public void i() {
        int group = v;
        int oldSize = t(group);
        int oldNodes = nodeCount(group);
        // Counted from the cursor, so groups added by v or removed by G inside the group are taken
        // in. Group 4 left at t 9 gets size 5.
        int newSize = t - group;
        int newNodes = o;
        b[group * 5 + 3] = newSize;
        b[group * 5 + 1] = (b[group * 5 + 1] & ~0x3ffffff) | newNodes;
        int top = started.size();
        u = o() - (Integer) started.remove(top - 1);
        v = (Integer) started.remove(top - 2);
        o = (Integer) started.remove(top - 3);
        int sizeDelta = newSize - oldSize;
        // A node group is one node to its parent whatever it holds, so its own change goes no
        // further.
        int nodesDelta = x(group) ? 0 : newNodes - oldNodes;
        // Only groups strictly between this one and the restored parent are updated now; that
        // parent is recounted when it is left.
        for (int p = D(b, group); p >= 0 && p != v && (sizeDelta != 0 || nodesDelta != 0); p = D(b, p)) {
            b[p * 5 + 3] += sizeDelta;
            b[p * 5 + 1] = (b[p * 5 + 1] & ~0x3ffffff) | (nodeCount(p) + nodesDelta);
            if (x(p)) {
                nodesDelta = 0;
            }
        }
        // The rest of the node change goes into the restored parent's running count.
        o += nodesDelta;
    }

    /** Removes the current group and its slots; returns whether anchors of it were removed. */
    public boolean G() {
        int group = t;
        // Slot bounds are taken before H, because after H group + size names another group.
        int slot = f(b, group);
        int size = t(group);
        int nodes = x(group) ? 1 : nodeCount(group);
        int slotEnd = f(b, group + size);
        boolean removed = H(group, size);
        I(slot, slotEnd - slot, group - 1);
        // The cursor stays on group, where the next sibling now sits; the parent's size is fixed
        // later by i.
        t = group;
        i = slot;
        o -= nodes;
        return removed;
    }

    /** Sets the contains-a-mark bit of group and the groups above it from their children. */
    public void S(int group) {
        for (int p = group; p >= 0; p = D(b, p)) {
            boolean contains = false;
            // Steps over whole subtrees, so only direct children are checked; each size must be at
            // least 1, or this never advances.
            for (int child = p + 1; child < p + t(p); child += t(child)) {
                if ((b[child * 5 + 1] & 0xc000000) != 0) {
                    contains = true;
                    break;
                }
            }
            b[p * 5 + 1] = contains ? b[p * 5 + 1] | 0x4000000 : b[p * 5 + 1] & ~0x4000000;
        }
    }

    /**
     * Notes the current group as the last child in the source information of parent, if any is
     * kept for it; returns that information.
     */
    public SourceInfoEntry N(int parent) {
        if (e == null || parent < 0) {
            return null;
        }
        // anchor makes and keeps an anchor for parent even when no information is found.
        SourceInfoEntry info = (SourceInfoEntry) e.get(anchor(parent));
        if (info != null) {
            info.groups.add(anchor(t));
        }
        return info;
    }

    /** The anchor of group index, made if it has none. */
    private IndexedEntry anchor(int index) {
        // d stays sorted by location; a negative result gives the insertion point as -(point + 1).
        int at = NodeArrayUtils.binarySearch(d, index, o());
        if (at >= 0) {
            return (IndexedEntry) d.get(at);
        }
        IndexedEntry anchor = new IndexedEntry(index);
        d.add(-(at + 1), anchor);
        return anchor;
    }
}
