/*
 * Invalidation runs upward: a child's move marks its parent's lines dirty, because a parent's
 * lines include its children's lines offset by their positions. layoutChildren places the children
 * through the node's inner lookahead layer. It then rebuilds this node's lines only if they are
 * marked dirty, reading each child's cached lines, so those must be current before the parent
 * recalculates.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The lookahead pass of a layout node: how its parent used it (measuredByParent), and its
 * alignment lines as found in that pass. placing is set while its alignment lines are being
 * queried, so that the query is not taken for a use by the parent.
 */
public final class LookaheadPass {
    public final LayoutNode node;
    public final LayoutDelegate passDelegate;
    public final AlignmentLines alignmentLines;
    public UsageByParent measuredByParent = UsageByParent.NotUsed;
    public boolean placing;
    public boolean placed;

    public LookaheadPass(LayoutNode node, LayoutDelegate passDelegate) {
        this.node = node;
        this.passDelegate = passDelegate;
        this.alignmentLines = new AlignmentLines(node);
    }

    public Coordinator innerCoordinator() {
        return node.innerCoordinator;
    }

    /** The node moved in its parent: the lines the parent takes from its children change. */
    public void onPositionChanged() {
        LayoutNode parent = node.parent;
        if (parent != null) {
            parent.layoutDelegate.lookaheadPass.alignmentLines.onAlignmentsChanged();
        }
    }

    /** The node was placed in the lookahead pass: its children are placed in turn. */
    public void notifyMeasureResultChanged() {
        placed = true;
        layoutChildren();
    }

    /**
     * Places the children as measured in the lookahead pass (unless only the alignment lines are
     * being queried), then works out the alignment lines again when they are out of date: those
     * of the node's own measure result, merged with those of its children, moved by where each
     * child sits.
     */
    public void layoutChildren() {
        // Until the inner layer has a lookahead measure result, nothing is placed and the lines
        // stay dirty.
        LookaheadNodeWrapper delegate = innerCoordinator().lookaheadNode;
        if (delegate == null || !delegate.hasMeasureResult()) {
            return;
        }
        // Children are placed in an ordinary layout and when the delegate is placing for
        // alignment; an alignment query alone only updates the lines.
        if (delegate.placingForAlignment || !placing) {
            passDelegate.layoutPending = false;
            LayoutStage oldState = passDelegate.layoutState;
            passDelegate.layoutState = LayoutStage.LookaheadLayingOut;
            ObjectVector children = node.children;
            // Each child's usedDuringLayout is cleared before placement, so a true value
            // afterwards was set during this placement.
            for (int i = 0; i < children.size; i++) {
                ((LayoutNode) children.content[i]).layoutDelegate.lookaheadPass.alignmentLines.usedDuringLayout = false;
            }
            delegate.getMeasureResult().placeChildren();
            passDelegate.layoutState = oldState;
        }
        if (alignmentLines.dirty) {
            recalculateAlignmentLines(delegate);
        }
    }

    private void recalculateAlignmentLines(LookaheadNodeWrapper delegate) {
        HashMap values = alignmentLines.values;
        // The map is cleared first, so lines that neither the node nor any child still reports
        // disappear.
        values.clear();
        values.putAll(delegate.getMeasureResult().getAlignmentLines());
        ObjectVector children = node.children;
        for (int i = 0; i < children.size; i++) {
            LayoutNode child = (LayoutNode) children.content[i];
            LookaheadNodeWrapper childDelegate = child.outerCoordinator.lookaheadNode;
            if (childDelegate == null) {
                continue;
            }
            long position = childDelegate.getPosition();
            Iterator it = child.layoutDelegate.lookaheadPass.alignmentLines.values.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                AlignmentLine line = (AlignmentLine) entry.getKey();
                // A horizontal line's value is a y coordinate, so the child's y is added, else its
                // x. A child at (10, 30) with a horizontal line at 5 gives 35.
                int value = (Integer) entry.getValue() + (line.horizontal ? IntOffsets.y(position) : IntOffsets.x(position));
                Integer existing = (Integer) values.get(line);
                // The node's own value comes first, then each child's in list order, combined by
                // line.merge.
                values.put(line, existing == null ? value : line.merge(existing, value));
            }
        }
        alignmentLines.dirty = false;
    }
}
