/*
 * Only reads entries here: hasPendingChanges scans list under lock and stops at the first entry
 * with a non-empty set.
 */
package unnamed;

/**
 * Tells observers of the states that changed: each ObserverEntry in list holds the changed values
 * that its callback has not been given yet. flag is set while a pass gives them out.
 */
public final class SnapshotStateObserver {
    public final Object lock = new Object();
    public boolean flag;
    public final ObserverList list = new ObserverList();

    /** Whether some entry holds changes that no pass has given out yet. */
    public boolean hasPendingChanges() {
        synchronized (lock) {
            // Holding lock keeps other holders of it from changing the list during the scan.
            for (int i = 0; i < list.size; i++) {
                if (((ObserverEntry) list.items[i]).set.size > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
