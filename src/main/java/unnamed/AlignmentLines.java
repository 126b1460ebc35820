/*
 * Caches a node's alignment line positions in a raw HashMap, with flags that decide whether a
 * change must travel up to the parent.
 */
package unnamed;

import java.util.HashMap;

/**
 * The alignment lines of a layout node as its parent sees them (values: AlignmentLine to
 * Integer), with whether the parent read them while measuring or placing, and whether they are
 * out of date (dirty).
 */
public final class AlignmentLines {
    public final LayoutNode node;
    public final HashMap values = new HashMap();
    /**
     * Starts dirty, so the first read computes the values.
     */
    public boolean dirty = true;
    public boolean usedDuringMeasure;
    public boolean usedDuringLayout;

    public AlignmentLines(LayoutNode node) {
        this.node = node;
    }

    /**
     * The lines changed: they are recomputed when next read, and a parent that read them while
     * measuring or placing is measured again.
     */
    public void onAlignmentsChanged() {
        dirty = true;
        // If the parent never read the lines, or the node has no parent, the lines are only marked
        // dirty and nothing is remeasured.
        if ((usedDuringMeasure || usedDuringLayout) && node.parent != null) {
            node.parent.requestRemeasure();
        }
    }
}
