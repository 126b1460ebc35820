/*
 * Serves as the receiver of a build callback: it reports the density and font scale of target, and
 * the node reads drawBehind back after the build.
 */
package unnamed;

/**
 * What a cached drawing is built with: target is the DrawScope of the draw that builds it (its
 * size and layout direction), and onDrawBehind records the block that then draws, behind the
 * content, on every draw until the cache is built again.
 */
public final class DrawCache implements Density {
    /**
     * Set by DrawCacheNode before each build and each draw; getDensity and getFontScale throw a
     * NullPointerException until it is set.
     */
    public DrawScope target;
    public ActionCallback2 drawBehind;

    /** Records block as what draws behind the content; returns the cache for chaining. */
    public DrawCache onDrawBehind(ActionCallback2 block) {
        this.drawBehind = block;
        return this;
    }

    @Override
    public float getDensity() {
        return target.getDensity();
    }

    @Override
    public float getFontScale() {
        return target.getFontScale();
    }
}
