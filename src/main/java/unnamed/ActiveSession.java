package unnamed;

/**
 * An input session of a WatchState; it is open while the service holds it as active.
 */
public final class ActiveSession {
    public final WatchState service;

    public ActiveSession(WatchState service) {
        this.service = service;
    }
}
