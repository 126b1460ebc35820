/*
 * Forwards editor state changes only while it is the service's active session, compared by
 * identity. A session that was replaced therefore drops its updates instead of reaching the input
 * method.
 */
package unnamed;

/**
 * An input session of a WatchState; it is open while the service holds it as active.
 */
public final class ActiveSession {
    public final WatchState service;

    public ActiveSession(WatchState service) {
        this.service = service;
    }

    /** Passes a field's new value on to the input method while this session is the open one. */
    public final void updateState(TextFieldValue oldValue, TextFieldValue newValue) {
        if (this.service.active.get() == this) {
            this.service.handler.onEditorStateChanged(oldValue, newValue);
        }
    }
}
