/*
 * Receiver passed to a controller's scroll block. It forwards each step to the controller's scale
 * and guards against NaN.
 */
package unnamed;

/**
 * The receiver a SessionController's scroll block scrolls through: each step goes to the
 * controller's delta callback; a NaN step moves nothing.
 */
public final class SessionListener {
    public final SessionController controller;

    public SessionListener(SessionController controller) {
        this.controller = controller;
    }

    /** Scrolls by pixels and tells how many of them were used. */
    public final float scrollBy(float pixels) {
        // NaN never reaches the controller: it counts as a step that used zero pixels.
        if (Float.isNaN(pixels)) {
            return 0.0f;
        }
        return this.controller.scale(pixels);
    }
}
