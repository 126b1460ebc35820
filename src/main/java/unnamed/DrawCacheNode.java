/*
 * Keeps one DrawCache for its whole life and rebuilds it inside draw, the only place
 * onBuildDrawCache runs.
 */
package unnamed;

/**
 * Builds its DrawCache on the first draw and after a change of size or layout direction, then
 * draws the recorded block and the content on top.
 */
public final class DrawCacheNode extends FocusNode implements DrawNode {
    public ActionCallback2 onBuildDrawCache;
    private final DrawCache cache = new DrawCache();
    /**
     * False until the first build and again after invalidateCache.
     */
    private boolean valid;
    private long builtSize;
    private LayoutDirection builtDirection;

    /** Makes the next draw build the cache again. */
    public void invalidateCache() {
        valid = false;
        // Also requests a redraw; clearing valid alone would wait for some other cause to draw.
        NodeInvalidation.invalidateDraw(this);
    }

    @Override
    public void draw(DrawScope scope) {
        long size = scope.getSize();
        LayoutDirection direction = scope.getLayoutDirection();
        if (!valid || size != builtSize || direction != builtDirection) {
            cache.target = scope;
            // Cleared before building, so a callback that records nothing leaves no block from the
            // last build behind.
            cache.drawBehind = null;
            onBuildDrawCache.invoke(cache);
            builtSize = size;
            builtDirection = direction;
            valid = true;
        }
        // Pointed at this draw's scope even when nothing was rebuilt, so density read through the
        // cache is current.
        cache.target = scope;
        if (cache.drawBehind != null) {
            cache.drawBehind.invoke(scope);
        }
        scope.drawContent();
    }
}
