/*
 * Runnable that stamps a state onto each callback entry's target: mode 1 sets the entry's
 * readyFlag to true and gives the target a new ReadyState(true), while any other mode sets
 * CertificateCleaner.notReady.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReadyStateNotifier implements Runnable {

    public final ArrayList callbacks;

    public final byte mode;

    public ReadyStateNotifier(List initCallbacks, int mode, Throwable error) {
        NumberUtils.requireNonNull(initCallbacks, "initCallbacks cannot be null");
        // Copies the list, so entries added to or removed from the caller's list after
        // construction do not affect run.
        callbacks = new ArrayList(initCallbacks);
        this.mode = (byte) mode;
    }

    @Override
    public final void run() {
        ArrayList list = callbacks;
        int size = list.size();
        if (mode != 1) {
            for (int i = 0; i < size; i++) {
                ((CallbackEntry) list.get(i)).target.state = CertificateCleaner.notReady;
            }
        } else {
            for (int i = 0; i < size; i++) {
                CallbackEntry entry = (CallbackEntry) list.get(i);

                entry.readyFlag.setValue(Boolean.TRUE);

                entry.target.state = new ReadyState(true);
            }
        }
    }
}
