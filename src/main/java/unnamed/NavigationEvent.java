/*
 * Immutable value holding one sample of a swipe-style navigation gesture: which edge it came from,
 * how far along it is, where the touch is and the frame time. It compares and hashes by all five
 * fields.
 */
package unnamed;

public final class NavigationEvent {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    /**
     * The parameter order (swipeEdge, then progress) differs from the field order, so callers
     * passing positionally must put the edge first.
     */
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    /**
     * Two events are equal only when all five fields match exactly and both are exactly
     * NavigationEvent, because the class check uses getClass rather than instanceof.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || NavigationEvent.class != other.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) other;
        if (this.touchX != navigationEvent.touchX || this.touchY != navigationEvent.touchY || this.progress != navigationEvent.progress || this.swipeEdge != navigationEvent.swipeEdge || this.frameTimeMillis != navigationEvent.frameTimeMillis) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds touchX, touchY, progress and swipeEdge in that order through the Outlines helpers
        // with multiplier 31, then adds the hash of frameTimeMillis, so every field that equals
        // compares feeds the result.
        return Long.hashCode(this.frameTimeMillis) + Outlines.hashInt(this.swipeEdge, Outlines.hashStep(this.progress, Outlines.hashStep(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        sb.append(this.frameTimeMillis);
        sb.append(')');
        return sb.toString();
    }
}
