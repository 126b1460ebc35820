/*
 * Comparator for NodeChains that defers to first and breaks only its ties. Kind 0 compares the
 * layout nodes' zOrder, then their depth keys; any other kind compares chain ids.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders NodeChains by first, and breaks its ties by kind: 0 by the z-order and depth of their
 * layout nodes, 1 by their ids.
 */
public final class AxisComparator implements Comparator {
    public final Comparator first;
    public final byte kind;

    public AxisComparator(Comparator first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        if (result != 0) {
            return result;
        }
        NodeChain left = (NodeChain) a;
        NodeChain right = (NodeChain) b;
        if (kind == 0) {
            LayoutNode nodeA = left.layoutNode;
            LayoutNode nodeB = right.layoutNode;
            // Lower zOrder sorts first. With equal zOrder, for example both 0, depth keys 2 and 5
            // put the depth-2 chain first.
            return nodeA.zOrder != nodeB.zOrder ? Integer.compare(nodeA.zOrder, nodeB.zOrder)
                    : Integer.compare(nodeA.getDepthKey(), nodeB.getDepthKey());
        }
        return Integer.compare(left.id, right.id);
    }
}
