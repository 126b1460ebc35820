/*
 * A node in a tree of groups that links up to its parent and down to its children. depth counts
 * ancestors, and updateNodeCount derives nodeCount from the children, so counts must be updated
 * from the leaves upward.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One group of a composition: its key, its remembered slots, its node if it emits one, its
 * child groups, and the restart scope of a restartable group. The saved fields hold the
 * composer's cursor in the parent while the group is being composed.
 */
public final class SlotGroup {
    public final int key;
    public final Object dataKey;
    public final boolean isNode;
    public final SlotGroup parent;
    public final ArrayList<Object> slots = new ArrayList<>();
    public final ArrayList<SlotGroup> children = new ArrayList<>();
    public Object node;
    public RecomposeScope scope;
    public CompositionLocalMap locals;
    /** Nodes this group puts in its enclosing node: 1 for a node group. */
    public int nodeCount;
    /**
     * These fields are package-private, so only code in this package saves and restores the
     * parent's cursor through them.
     */
    int savedChildIndex;
    int savedSlotIndex;
    int savedNodeIndex;
    long savedHash;
    boolean savedProvidersInvalid;

    public SlotGroup(int key, Object dataKey, boolean isNode, SlotGroup parent) {
        this.key = key;
        this.dataKey = dataKey;
        this.isNode = isNode;
        this.parent = parent;
    }

    /**
     * A root group has depth 0, and its child has depth 1.
     */
    public int depth() {
        int depth = 0;
        for (SlotGroup group = parent; group != null; group = group.parent) {
            depth++;
        }
        return depth;
    }

    void updateNodeCount() {
        if (isNode) {
            nodeCount = 1;
            return;
        }
        int count = 0;
        // This reads each child's stored nodeCount, so the children must be updated first. A
        // non-node group with no children gets 0.
        for (int i = 0; i < children.size(); i++) {
            count += children.get(i).nodeCount;
        }
        nodeCount = count;
    }
}
