/*
 * Measures and places a two-node layout tree by hand. The child has a fixed size under density 2,
 * the parent is a root, and both use RootMeasurePolicy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    @Test
    public void aFixedSizeChildIsMeasuredInPixelsAndPlacedInItsParent() {
        LayoutNode root = new LayoutNode();
        root.setMeasurePolicy(new RootMeasurePolicy());
        LayoutNode child = new LayoutNode();
        child.setMeasurePolicy(new RootMeasurePolicy());
        // Density 2 makes each dp two pixels, so 50 becomes 100.
        child.setDensity(new DensityImpl(2f, 1f));
        child.setModifier(new FixedSizeElement(50f, 50f, 50f, 50f, 0));
        // Attaches child as the root's first child.
        new LayoutNodeApplier(root).insertBottomUp(0, child);
        // Measures the root within 0 to 1000 each way, and the root takes its child's 100 by 100.
        root.toDpSize(Constraints.create(0, 1000, 0, 1000));
        root.placeAt(0, 0);
        assertEquals(100, child.getWidth());
        assertEquals(100, child.getHeight());
        assertEquals(100, root.getWidth());
        assertEquals(100, root.getHeight());
        assertEquals(0, child.x);
        // A bound smaller than the fixed size wins.
        root.toDpSize(Constraints.create(0, 60, 0, 1000));
        // 60 is the new maximum width, while the height keeps its 100.
        assertEquals(60, child.getWidth());
        assertEquals(100, child.getHeight());
    }
}
