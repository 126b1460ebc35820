/*
 * Flattens a SlotGroup tree once, in the constructor, into an int table of groups and one list of
 * slots. Groups are numbered in preorder, so a group's subtree is the run of indices from it over
 * its size. The getters only index into these, and a reader does not follow later changes to the
 * tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The groups under root read flat, in the order they are composed: five ints a group as in
 * SlotTable (key; info with bit 30 for a node group, bit 29 for a data key and the node count
 * in the low 26 bits; parent index; size in groups, itself included; index of its first slot),
 * and its slots: the node, then the data key, then the remembered values.
 */
public final class SlotReader {
    public final SlotGroup root;
    /**
     * Room for 16 groups at first; add doubles it as needed.
     */
    public int[] groups = new int[5 * 16];
    public int groupsSize;
    public int slotsSize;
    private final ArrayList slots = new ArrayList();

    public SlotReader(SlotGroup root) {
        this.root = root;
        add(root, -1);
        slotsSize = slots.size();
    }

    /**
     * Gives group its index before its children and writes its size only after them, so the size
     * counts the whole subtree: a root with two childless children gets indices 0, 1, 2 and size 3
     * - 0 = 3.
     */
    private void add(SlotGroup group, int parentIndex) {
        int index = groupsSize++;
        // One doubling is enough, since each call adds a single group.
        if (groups.length < groupsSize * 5) {
            groups = Arrays.copyOf(groups, groups.length * 2);
        }
        int info = group.nodeCount & 0x3FFFFFF;
        // Taken before the node and data key go in, so node(group) finds the node right at the
        // anchor.
        int anchor = slots.size();
        if (group.isNode) {
            info |= 0x40000000;
            slots.add(group.node);
        }
        if (group.dataKey != null) {
            info |= 0x20000000;
            slots.add(group.dataKey);
        }
        slots.addAll(group.slots);
        groups[index * 5] = group.key;
        groups[index * 5 + 1] = info;
        groups[index * 5 + 2] = parentIndex;
        groups[index * 5 + 4] = anchor;
        for (int i = 0; i < group.children.size(); i++) {
            add(group.children.get(i), index);
        }
        groups[index * 5 + 3] = groupsSize - index;
    }

    /** Another reader of the groups under root as they are now. */
    public SlotReader openReader() {
        return new SlotReader(root);
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public Object node(int group) {
        return isNode(group) ? slots.get(groups[group * 5 + 4]) : null;
    }

    public int key(int group) {
        return groups[group * 5];
    }

    public int parent(int group) {
        return groups[group * 5 + 2];
    }

    /** The remembered value at index of group's own slots. */
    public Object slot(int group, int index) {
        return slots.get(NodeArrayUtils.getNodeSize(groups, group) + index);
    }

    /** Drops what was read; the reader is not used after. */
    public void close() {
        // The groups array keeps its length; only the counts and the slots are reset.
        slots.clear();
        groupsSize = 0;
        slotsSize = 0;
    }
}
