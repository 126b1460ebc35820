/*
 * Controls a WatchState. stop cancels its handler, and restartIfActive restarts that handler only
 * when the state's active session is present.
 */
package unnamed;

public final class ConnectionWatcher implements ModifierNodeRef {
    public final WatchState watcher;

    public ConnectionWatcher(WatchState watcher) {
        this.watcher = watcher;
    }

    public final void stop() {
        this.watcher.handler.cancel();
    }

    public final void restartIfActive() {
        WatchState watchState = this.watcher;
        ActiveSession activeSession = watchState.active.get();
        if (activeSession != null) {
            watchState.handler.restart();
        }
    }
}
