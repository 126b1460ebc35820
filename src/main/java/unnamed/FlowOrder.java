/*
 * Builds a traversal order for a tree of NodeChain nodes. collectVisible walks the tree
 * depth-first and gathers the nodes the two callbacks accept. For a node flagged
 * IS_TRAVERSAL_GROUP, it stores that group's own ordering, from a recursive orderItems call, in an
 * ItemMap instead of descending. orderItems then groups the gathered nodes into rows whose
 * vertical spans overlap and sorts the rows. It sorts each row with a comparator picked by the
 * layout direction, applies a final KindComparator sort, and splices each group's stored list in
 * after, or in place of, the group node. Each orderItems call makes its own ItemMap, which is the
 * state the two methods share.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class FlowOrder {

    /**
     * Index 0 wraps OrderComparator.RTL and index 1 wraps LTR, each inside two AxisComparator
     * layers (tag 0 inner, tag 1 outer); orderItems picks index 0 for right-to-left layouts and
     * index 1 otherwise.
     */
    public static final Comparator[] SORT_COMPARATORS;
    public static final ProviderB DEFAULT_SPEC;

    static {
        OrderComparator comparator;
        Comparator[] orderComparators = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                comparator = OrderComparator.RTL;
            } else {
                comparator = OrderComparator.LTR;
            }
            orderComparators[i] = new AxisComparator(new AxisComparator(comparator, (byte) 0), (byte) 1);
        }
        SORT_COMPARATORS = orderComparators;
        DEFAULT_SPEC = new ProviderB((byte) 22);
    }

    /**
     * A node is added when it is a traversal group or listener2 accepts it, and listener also
     * accepts it. By short-circuiting, listener2 is not called for groups, and listener is not
     * called when the first test fails. A group's children are ordered separately and kept in
     * itemMap under its id, so they never reach arrayList here. Other nodes recurse into every
     * child in list order, so a parent is added before its children.
     */
    public static final void collectVisible(NodeChain nodeChain, ArrayList arrayList, ActionCallback2 listener, ActionCallback2 listener2, ItemMap itemMap) {
        boolean z = false;
        // A missing or null IS_TRAVERSAL_GROUP value counts as false; a non-Boolean value would
        // fail the cast.
        Object g = nodeChain.config.values.get(SemanticsKeys.IS_TRAVERSAL_GROUP);
        if (g != null) {
            z = ((Boolean) g).booleanValue();
        }
        if ((z || ((Boolean) listener2.invoke(nodeChain)).booleanValue()) && ((Boolean) listener.invoke(nodeChain)).booleanValue()) {
            arrayList.add(nodeChain);
        }
        if (z) {
            // a group orders its own children and is expanded in place later
            itemMap.set(nodeChain.id, orderItems(nodeChain, listener, listener2, NodeChain.getChildren$default(7, nodeChain)));
            return;
        }
        List children = NodeChain.getChildren$default(7, nodeChain);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            collectVisible((NodeChain) children.get(i), arrayList, listener, listener2, itemMap);
        }
    }

    /**
     * Returns a new flattened list in traversal order for the given children; node is used only
     * for its layout direction. When no descendant is accepted, the result is empty.
     */
    public static final ArrayList orderItems(NodeChain node, ActionCallback2 listener, ActionCallback2 listener2, List children) {
        boolean z;
        boolean z2;
        Pair pair;
        ItemMap shared = ProviderHolder.SHARED;
        ItemMap itemMap = new ItemMap();
        ArrayList arrayList = new ArrayList();
        int size = children.size();
        for (int i2 = 0; i2 < size; i2++) {
            collectVisible((NodeChain) children.get(i2), arrayList, listener, listener2, itemMap);
        }
        if (node.layoutNode.layoutDirection == LayoutDirection.Rtl) {
            z = true;
        } else {
            z = false;
        }
        // Each entry pairs a row's bounds with the nodes in that row; size/2 is only an initial
        // capacity.
        ArrayList arrayList2 = new ArrayList(arrayList.size() / 2);
        int size2 = arrayList.size() - 1;
        if (size2 >= 0) {
            int i3 = 0;
            while (true) {
                NodeChain nodeChain = (NodeChain) arrayList.get(i3);
                merged: {
                    // The first node always starts a new row, since there is nothing to join yet.
                    if (i3 != 0) {
                        float f = nodeChain.getBoundsInRoot().top;
                        float f2 = nodeChain.getBoundsInRoot().bottom;
                        // A node whose top is not above its bottom (zero or negative height) never
                        // joins a row and always starts its own.
                        if (f >= f2) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        int size3 = arrayList2.size() - 1;
                        if (size3 >= 0) {
                            int i5 = 0;
                            while (true) {
                                Bounds bounds = ((Bounds) ((Pair) arrayList2.get(i5)).first);
                                float f3 = bounds.top;
                                float f4 = bounds.bottom;
                                // joins an existing row whose vertical span overlaps this node
                                if (!z2 && !(f3 >= f4) && Math.max(f, f3) < Math.min(f2, f4)) {
                                    // The row shrinks vertically to the intersection: row 0..10
                                    // and node 5..20 overlap because max(5,0)=5 < min(20,10)=10,
                                    // so the row span becomes 5..10. Left is clamped to at least 0
                                    // and right stays as it was. Spans that only touch, such as
                                    // 0..10 and 10..20, do not overlap and form separate rows.
                                    Bounds bounds2 = new Bounds(Math.max(bounds.left, 0.0f), Math.max(bounds.top, f), Math.min(bounds.right, Float.POSITIVE_INFINITY), Math.min(bounds.bottom, f2));
                                    arrayList2.set(i5, new Pair(bounds2, ((Pair) arrayList2.get(i5)).second));
                                    ((List) ((Pair) arrayList2.get(i5)).second).add(nodeChain);
                                    // The first overlapping row in list order wins; later rows are
                                    // not checked.
                                    break merged;
                                }
                                if (i5 == size3) {
                                    break;
                                }
                                i5++;
                            }
                        }
                    }
                    // Reached for the first node and whenever no row overlaps: the node starts a
                    // row bounded by its own bounds.
                    Bounds boundsInRoot = nodeChain.getBoundsInRoot();
                    pair = new Pair(boundsInRoot, ListFactory.of(new NodeChain[]{nodeChain}));
                    arrayList2.add(pair);
                }
                if (i3 != size2) {
                    i3++;
                } else {
                    break;
                }
            }
        }
        ListUtil.sortWith(arrayList2, OrderComparator.BY_ROW);
        ArrayList arrayList3 = new ArrayList();
        // z^true flips the RTL flag, so RTL layouts use SORT_COMPARATORS[0], built from
        // OrderComparator.RTL, and every other direction uses [1], built from LTR.
        Comparator comparator = SORT_COMPARATORS[z ^ true ? 1 : 0];
        int size4 = arrayList2.size();
        for (int i6 = 0; i6 < size4; i6++) {
            Pair pair2 = (Pair) arrayList2.get(i6);
            // Each row is sorted on its own and then appended in row order, so no node moves to
            // another row in this step.
            ListUtil.sortWith((List) pair2.second, comparator);
            arrayList3.addAll((Collection) pair2.second);
        }
        ListUtil.sortWith(arrayList3, new KindComparator((byte) 6));
        int i7 = 0;
        // The bound is re-read on every pass because the list grows and shrinks. A node with an
        // itemMap entry gets its stored children inserted right after it when listener2 accepts
        // it, or in its place when it does not. i7 then skips the inserted block, whose nested
        // groups the recursive orderItems call has already expanded. Example: [A, G, B] with G
        // mapped to [x, y] gives [A, G, x, y, B] if G is kept, and [A, x, y, B] if it is removed.
        while (i7 <= arrayList3.size() - 1) {
            List list = (List) itemMap.get(((NodeChain) arrayList3.get(i7)).id);
            if (list != null) {
                if (!((Boolean) listener2.invoke(arrayList3.get(i7))).booleanValue()) {
                    arrayList3.remove(i7);
                } else {
                    i7++;
                }
                arrayList3.addAll(i7, list);
                i7 += list.size();
            } else {
                i7++;
            }
        }
        return arrayList3;
    }
}
