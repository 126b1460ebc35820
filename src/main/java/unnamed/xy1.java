/*
 * Applies a scrollable's direction to the scrolls it sends through a dispatcher.
 */
package unnamed;

/**
 * The scrolling of a scrollable: scrolls go through scope k, j is the source of the latest one (1 a
 * user's drag), and a reversed scrollable (reverseDirection) takes deltas the other way round.
 */
public final class xy1 {
    public ScrollDispatcher k;
    public int j = 1;
    public boolean reverseDirection;

    public xy1(ScrollDispatcher k, boolean reverseDirection) {
        this.k = k;
        this.reverseDirection = reverseDirection;
    }

    /** Scrolls scope by delta (an offset packed as x high, y low) from source; gives what it consumed. */
    public long d(ScrollDispatcher scope, long delta, int source) {
        // The sign is applied twice. The delta is scaled by it before dispatch, and what scope
        // consumed is scaled by it again on the way back, so callers see consumption in their own
        // direction; reversed, both are scaled by -1.
        float sign = reverseDirection ? -1.0F : 1.0F;
        return LongBox.scale(sign, scope.dispatchScroll(source, LongBox.scale(sign, delta)));
    }
}
