/*
 * Flips the sign of scroll deltas around a scroll scope when the direction is reversed.
 */
package unnamed;

/**
 * Scrolls for a scrollable whose direction may be turned around (a reversed layout): each delta
 * is turned on its way to the scroll scope, and the part the scope used is turned back.
 */
public final class ItemHolder {
    public final boolean reverseDirection;

    public ItemHolder(boolean reverseDirection) {
        this.reverseDirection = reverseDirection;
    }

    /** Scrolls scope by delta and tells how much of it was used. */
    public final float scroll(SessionListener scope, float delta) {
        float sign = this.reverseDirection ? -1.0f : 1.0f;
        // With reversal on, delta 10 becomes scrollBy(-10); if the scope uses -6, the caller gets
        // 6 back, in its own direction.
        return sign * scope.scrollBy(sign * delta);
    }
}
