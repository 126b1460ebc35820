/*
 * One Comparator class whose kind byte picks the ordering that compare applies. It orders focus
 * nodes by their position in the layout tree, semantics bounds in left-to-right, right-to-left or
 * row order, and layout nodes by zOrder. Many record types are ordered by a single field such as
 * rank, timestamp, priority or talk power. The five static instances cover kinds 0 to 4; other
 * kinds come from instances built with the public constructor. Each case casts both arguments to
 * the type it expects, so objects of another type fail with ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class OrderComparator implements Comparator {
    public static final OrderComparator focusPath = new OrderComparator((byte)0);
    public static final OrderComparator layoutBounds = new OrderComparator((byte)1);
    public static final OrderComparator elementId = new OrderComparator((byte)2);
    public static final OrderComparator layerDepth = new OrderComparator((byte)3);
    public static final OrderComparator pointerOrder = new OrderComparator((byte)4);
    /** Semantics nodes left to right (kind 1), right to left (kind 3), and rows of them top down (kind 4). */
    public static final OrderComparator LTR = layoutBounds;
    public static final OrderComparator RTL = layerDepth;
    public static final OrderComparator BY_ROW = pointerOrder;

    /**
     * Kinds without their own case fall to default, which compares SortEntry keys with
     * compareNullable.
     */
    public final byte kind;

    public OrderComparator(byte kind) { this.kind = kind; }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 0: {
                final FocusNode a = (FocusNode) first;
                final FocusNode b = (FocusNode) second;
                int result;
                // Two focus nodes are ordered by where their layout nodes sit in the tree.
                // Otherwise a focus node sorts before a non-focus one, and two non-focus nodes
                // tie.
                if (Resources2.isFocusNode(a) && Resources2.isFocusNode(b)) {
                    final LayoutNode coordA = ModifierNodeKt.requireLayoutNode(a);
                    final LayoutNode coordB = ModifierNodeKt.requireLayoutNode(b);

                    // Two focus nodes attached to the same layout node compare equal.
                    if (EqualsUtil.areEqual(coordA, coordB)) {
                        result = 0;
                    } else {
                        // Path from the root down to coordA
                        Object[] pathA = new LayoutNode[16];
                        int lenA = 0;
                        LayoutNode c = coordA;
                        while (c != null) {
                            int newLen = lenA + 1;
                            if (pathA.length < newLen) {
                                int oldCap = pathA.length;
                                Object[] bigger = new Object[Math.max(newLen, oldCap * 2)];
                                System.arraycopy(pathA, 0, bigger, 0, oldCap);
                                pathA = bigger;
                            }
                            // Each ancestor is shifted in at index 0, so after the walk pathA[0]
                            // is the root and pathA[lenA - 1] is coordA. The array doubles when
                            // full, for example from 16 to 32.
                            if (lenA != 0) {
                                System.arraycopy(pathA, 0, pathA, 1, lenA + 0);
                            }
                            pathA[0] = c;
                            lenA++;
                            c = c.getParent();
                        }

                        // Path from the root down to coordB
                        Object[] pathB = new LayoutNode[16];
                        int lenB = 0;
                        c = coordB;
                        while (c != null) {
                            int newLen = lenB + 1;
                            if (pathB.length < newLen) {
                                int oldCap = pathB.length;
                                Object[] bigger = new Object[Math.max(newLen, oldCap * 2)];
                                System.arraycopy(pathB, 0, bigger, 0, oldCap);
                                pathB = bigger;
                            }
                            if (lenB != 0) {
                                System.arraycopy(pathB, 0, pathB, 1, lenB + 0);
                            }
                            pathB[0] = c;
                            lenB++;
                            c = c.getParent();
                        }

                        // The paths are scanned from the root for the first index where they
                        // differ. Those two nodes have parents that compared equal, or are both
                        // roots, so their getDepthKey values decide the order.
                        int minLength = Math.min(lenA - 1, lenB - 1);
                        LayoutNode nodeA = null;
                        LayoutNode nodeB = null;
                        if (minLength >= 0) {
                            int i = 0;
                            while (true) {
                                if (!EqualsUtil.areEqual(pathA[i], pathB[i])) {
                                    nodeA = (LayoutNode) pathA[i];
                                    nodeB = (LayoutNode) pathB[i];
                                    break;
                                }
                                if (i == minLength) break;
                                i++;
                            }
                        }
                        // No difference within the shorter path means one layout node is an
                        // ancestor of the other, as with paths [r, x] and [r, x, y], and that case
                        // goes to the illegal-state path.
                        if (nodeA != null && nodeB != null) {
                            result = EqualsUtil.compareInts(nodeA.getDepthKey(), nodeB.getDepthKey());
                        } else {
                            TransferCurve.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
                            return 0;
                        }
                    }
                } else {
                    if (Resources2.isFocusNode(a)) {
                        result = -1;
                    } else if (Resources2.isFocusNode(b)) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                }
                return result;
            }

            case 1: {
                final NodeChain a = (NodeChain) first;
                final NodeChain b = (NodeChain) second;
                final Bounds boundsA = a.getBoundsInRoot();
                final Bounds boundsB = b.getBoundsInRoot();
                // Ascending by left edge, then top, then bottom, then right; two nodes with
                // identical bounds tie.
                int cmpLeft = Float.compare(boundsA.left, boundsB.left);
                if (cmpLeft != 0) return cmpLeft;
                int cmpTop = Float.compare(boundsA.top, boundsB.top);
                if (cmpTop != 0) return cmpTop;
                int cmpBottom = Float.compare(boundsA.bottom, boundsB.bottom);
                if (cmpBottom != 0) return cmpBottom;
                return Float.compare(boundsA.right, boundsB.right);
            }

            case 2: {
                final LayoutNode a = (LayoutNode) first;
                final LayoutNode b = (LayoutNode) second;
                // b is passed first here, so a higher zOrder sorts first; equal zOrder falls back
                // to hashCode.
                int zIndexCmp = EqualsUtil.compareInts(b.zOrder, a.zOrder);
                return zIndexCmp == 0 ? EqualsUtil.compareInts(a.hashCode(), b.hashCode()) : zIndexCmp;
            }

            case 3: {
                final NodeChain a = (NodeChain) first;
                final NodeChain b = (NodeChain) second;
                final Bounds boundsA = a.getBoundsInRoot();
                final Bounds boundsB = b.getBoundsInRoot();
                // Right edges are compared in reverse, so the node further right sorts first. Top
                // and bottom stay ascending, and the left edge is reversed again as the last
                // tie-breaker.
                int cmpRight = Float.compare(boundsB.right, boundsA.right);
                if (cmpRight != 0) return cmpRight;
                int cmpTop = Float.compare(boundsA.top, boundsB.top);
                if (cmpTop != 0) return cmpTop;
                int cmpBottom = Float.compare(boundsA.bottom, boundsB.bottom);
                if (cmpBottom != 0) return cmpBottom;
                return Float.compare(boundsB.left, boundsA.left);
            }

            case 4: {
                final Pair a = (Pair) first;
                final Pair b = (Pair) second;
                // Rows are ordered by the top of the Bounds held as each Pair's first element,
                // with the bottom breaking ties.
                int cmpTop = Float.compare(((Bounds) a.first).top, ((Bounds) b.first).top);
                return cmpTop == 0 ? Float.compare(((Bounds) a.first).bottom, ((Bounds) b.first).bottom) : cmpTop;
            }

            case 5: {
                // Kinds 5 and 6 both order by rank, lowest first.
                return Integer.valueOf(((Ranked) first).rank).compareTo(((Ranked) second).rank);
            }

            case 6: {
                return Integer.valueOf(((Ranked) first).rank).compareTo(((Ranked) second).rank);
            }

            case 7: {
                // Newest first, by the timestamp of each entry's first line
                return Long.valueOf(((ChatMessage) Lists.first((List) ((Map.Entry) second).getValue())).time).compareTo(((ChatMessage) Lists.first((List) ((Map.Entry) first).getValue())).time);
            }

            case 8: {
                final String a = (String) first;
                final String b = (String) second;
                // Calling getClass on each string makes a null argument throw NullPointerException
                // before any comparison.
                a.getClass(); b.getClass();
                int minLength = Math.min(a.length(), b.length());
                // The loop starts at index 4, so the first four characters never affect the
                // result: "abcdX" and "zzzzX" compare equal. If the compared range matches, the
                // shorter string sorts first.
                for (int i = 4; i < minLength; i++) {
                    char c1 = a.charAt(i);
                    char c2 = b.charAt(i);
                    if (c1 != c2) {
                        return EqualsUtil.compareInts(c1, c2) >= 0 ? 1 : -1;
                    }
                }
                int lengthA = a.length();
                int lengthB = b.length();
                if (lengthA == lengthB) return 0;
                return lengthA >= lengthB ? 1 : -1;
            }

            case 9: {
                final LayoutNode a = (LayoutNode) first;
                final LayoutNode b = (LayoutNode) second;
                // Same as kind 2 but ascending: a lower zOrder sorts first.
                int zIndexCmp = EqualsUtil.compareInts(a.zOrder, b.zOrder);
                return zIndexCmp == 0 ? EqualsUtil.compareInts(a.hashCode(), b.hashCode()) : zIndexCmp;
            }

            case 10: {
                // Kinds 10 and 11 order messages oldest first by timestamp.
                return Long.valueOf(((RoomMessage) first).timestamp).compareTo(((RoomMessage) second).timestamp);
            }

            case 11: {
                return Long.valueOf(((RoomMessage) first).timestamp).compareTo(((RoomMessage) second).timestamp);
            }

            case 12: {
                // Newest first; an empty list counts as timestamp 0
                final RoomMessage bFirst = (RoomMessage) Lists.firstOrNull((List) ((RoomTimeline) second).messages);
                final Long bTimestamp = bFirst != null ? bFirst.timestamp : 0L;
                final RoomMessage aFirst = (RoomMessage) Lists.firstOrNull((List) ((RoomTimeline) first).messages);
                final Long aTimestamp = aFirst != null ? aFirst.timestamp : 0L;
                return ((Comparable) bTimestamp).compareTo((Long) aTimestamp);
            }

            case 13: {
                ((Plugin) second).getClass();
                Comparable comparable = 2;
                ((Plugin) first).getClass();
                return comparable.compareTo(comparable);
            }

            case 14: {
                ((ValueSupplier) second).getClass();
                Comparable comparable = 0;
                ((ValueSupplier) first).getClass();
                return comparable.compareTo(comparable);
            }

            case 15: {
                // The lowest priority value sorts first.
                return Integer.valueOf(((SrvRecord) first).priority).compareTo(((SrvRecord) second).priority);
            }

            case 16: {
                // The oldest modification time sorts first.
                return Long.valueOf(((File) first).lastModified()).compareTo(((File) second).lastModified());
            }

            case 17: {
                return Integer.valueOf(((GroupInfo) first).sortId).compareTo(((GroupInfo) second).sortId);
            }

            case 18: {
                return Integer.valueOf(((ChannelUpdate) first).order).compareTo(((ChannelUpdate) second).order);
            }

            case 19: {
                // The arguments are swapped, so the client with the highest talkPower sorts first.
                return Integer.valueOf(((ClientInfo) second).talkPower).compareTo(((ClientInfo) first).talkPower);
            }

            default: {
                return AnimationDefaults.compareNullable(((SortEntry) first).key, ((SortEntry) second).key);
            }
        }
    }
}
