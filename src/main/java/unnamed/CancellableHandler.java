/*
 * Keeps an enabled flag, first set by the constructor, beside four empty hooks that a subclass
 * overrides selectively.
 */
package unnamed;

/**
 * A back callback: while enabled it receives the back gesture, onSuccess when it starts, onError
 * for each step of its progress, start when it completes and cancel when it is abandoned. Each
 * of these does nothing unless overridden.
 */
public abstract class CancellableHandler {
    /**
     * The flag is public and mutable, so it can be switched after construction.
     */
    public boolean enabled;

    public CancellableHandler(boolean enabled) {
        this.enabled = enabled;
    }

    public void onSuccess(EventWrapper event) {
    }

    public void onError(EventWrapper event) {
    }

    public void start() {
    }

    public void cancel() {
    }
}
