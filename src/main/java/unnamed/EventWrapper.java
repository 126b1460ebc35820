/*
 * Copies the five primitive fields of a NavigationEvent into an immutable value when it is
 * constructed, so later changes to the event do not show here.
 */
package unnamed;

/**
 * One step of a back gesture as back callbacks see it: where the touch is, how far the gesture
 * has got (0 to 1) and from which edge it started (0 left, 1 right).
 */
public final class EventWrapper {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public EventWrapper(NavigationEvent event) {
        this.touchX = event.touchX;
        this.touchY = event.touchY;
        this.progress = event.progress;
        this.swipeEdge = event.swipeEdge;
        this.frameTimeMillis = event.frameTimeMillis;
    }

    @Override
    public String toString() {
        // The text is labelled BackEventCompat and lists every field in the order they are
        // declared.
        return "BackEventCompat{touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + ", frameTimeMillis=" + frameTimeMillis + "}";
    }
}
