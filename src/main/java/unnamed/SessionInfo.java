/*
 * Immutable snapshot of whether a session is running.
 */
package unnamed;

/** A session as the screens watch it: active while it runs. */
public final class SessionInfo {
    public final boolean active;

    public SessionInfo(boolean active) {
        this.active = active;
    }
}
