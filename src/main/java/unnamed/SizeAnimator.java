/*
 * Keeps the state of item animations in two mutable collections, together with a link to the node
 * that draws the items that are leaving.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Animates the items of a lazy layout as they move, appear and disappear. Items that have left
 * the layout but still fade out are kept in activeItems, and the node in owner draws them.
 */
public final class SizeAnimator {
    public final ArrayList activeItems = new ArrayList();
    public final HashMap itemsByKey = new HashMap();
    public DisappearingItemsNode owner;

    /** Stops every running item animation and forgets the items. */
    public final void reset() {
        // Both collections are cleared together; owner is left as it is.
        this.activeItems.clear();
        this.itemsByKey.clear();
    }
}
