/*
 * A stateless comparator, shared through INSTANCE, that sorts layout nodes outermost first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders layout nodes by depth in the tree, shallower first; nodes at the same depth by hash code,
 * so distinct nodes compare as 0 only when their hash codes are equal.
 */
public final class SizeComparator implements Comparator {
    public static final SizeComparator INSTANCE = new SizeComparator();

    @Override
    public int compare(Object first, Object second) {
        LayoutNode a = (LayoutNode) first;
        LayoutNode b = (LayoutNode) second;
        int depthCmp = Integer.compare(a.depth, b.depth);
        // Integer.compare avoids the overflow a subtraction could cause. Depths 2 and 5 give -1
        // whatever the hash codes are.
        return depthCmp != 0 ? depthCmp : Integer.compare(a.hashCode(), b.hashCode());
    }
}
