/*
 * Base class that owns a registry of closeables and tears it down through closeAll. That method
 * closes every keyed and every extra closeable while holding the registry lock, empties the extra
 * list, and then calls the overridable onCleared hook.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableOwner {
    public final CloseableRegistry closeables = new CloseableRegistry();

    public final void closeAll() {
        CloseableRegistry closeableRegistry = this.closeables;
        // The closed flag is set before the lock is taken. A second call therefore skips all
        // closing but still reaches onCleared.
        if (!closeableRegistry.closed) {
            closeableRegistry.closed = true;
            synchronized (closeableRegistry.lock) {
                Iterator it = closeableRegistry.keyed.values().iterator();
                while (it.hasNext()) {
                    CloseableRegistry.closeQuietly((AutoCloseable) it.next());
                }
                Iterator it2 = closeableRegistry.extraCloseables.iterator();
                while (it2.hasNext()) {
                    CloseableRegistry.closeQuietly((AutoCloseable) it2.next());
                }
                // Keyed entries are closed but left in their map; only the extra list is emptied.
                closeableRegistry.extraCloseables.clear();
            }
        }
        onCleared();
    }

    public void onCleared() {
    }
}
