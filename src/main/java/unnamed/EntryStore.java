/*
 * Holds one platform RenderNode and can drop the drawing commands it has recorded.
 */
package unnamed;

import android.graphics.RenderNode;

/**
 * The render node behind a drawing layer, which keeps the layer's recorded display list.
 */
public final class EntryStore {
    public final RenderNode renderNode = new RenderNode("graphicsLayer");

    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }
}
