/*
 * getNode makes a node with the building callback. attach hands a newer callback to an existing
 * node and invalidates it, so the next draw builds again even when size and direction stay the
 * same.
 */
package unnamed;

/**
 * Element of a modifier that draws behind the content with what onBuildDrawCache builds, given
 * a DrawCache; the building runs again only when the size or the layout direction changed.
 */
public final class DrawCacheElement extends BaseStateHolder {
    public final ActionCallback2 onBuildDrawCache;

    public DrawCacheElement(ActionCallback2 onBuildDrawCache) {
        this.onBuildDrawCache = onBuildDrawCache;
    }

    @Override
    public FocusNode getNode() {
        DrawCacheNode node = new DrawCacheNode();
        node.onBuildDrawCache = onBuildDrawCache;
        return node;
    }

    @Override
    public void attach(FocusNode focusNode) {
        DrawCacheNode node = (DrawCacheNode) focusNode;
        node.onBuildDrawCache = onBuildDrawCache;
        node.invalidateCache();
    }

    @Override
    public boolean equals(Object other) {
        // Equal callbacks mean the node is left alone; a new lambda in each composition makes
        // attach run, and the cache is rebuilt.
        return other instanceof DrawCacheElement && EqualsUtil.areEqual(((DrawCacheElement) other).onBuildDrawCache, onBuildDrawCache);
    }

    @Override
    public int hashCode() {
        // Hashes the same callback that equals compares.
        return onBuildDrawCache.hashCode();
    }
}
