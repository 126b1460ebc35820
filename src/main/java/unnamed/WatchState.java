/*
 * The atomic reference lets the current session be swapped or cleared from any thread, while the
 * platform handler stays fixed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The text input service: the input session open now (active, null when none) and the platform
 * input that shows and hides the keyboard.
 */
public final class WatchState {
    public final AtomicReference<ActiveSession> active = new AtomicReference<>();
    public final PlatformInput handler;

    public WatchState(PlatformInput handler) {
        this.handler = handler;
    }
}
