/*
 * A lazily made singleton that sees every snapshot write through a global observer and asks each
 * registered composer to invalidate the scopes that read the state. It merges the resulting
 * requests into one post on the main handler, where run recomposes every composition. The list of
 * compositions is guarded by its own monitor, and the frame flag by the instance's monitor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Recomposes, on the main thread, the compositions whose scopes read a state that was written:
 * a write anywhere schedules one pass for the next turn of the main looper.
 */
public final class Recomposer implements Runnable {
    static Recomposer instance;
    final ArrayList<Composer> compositions = new ArrayList<>();
    final CompositionObserver writeObserver = new CompositionObserver(this, (byte) 1);
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean frameScheduled;
    /** Guards closeCause and the writes of stateFlow's shutdown states. */
    public final Object stateLock = new Object();
    /** The error that ended the recomposer's runner, or null when it ended without one. */
    public Throwable closeCause;
    /** The recomposer's lifecycle state, a WorkerState from ShutDown to PendingWork. */
    public final MutableStateFlow stateFlow = new MutableStateFlow(WorkerState.Inactive);
    /** The job that runs the recomposer's effects; null until it is started. */
    public Job runnerJob;
    /** The runner waiting for work to do, resumed when some arrives; null when it is not waiting. */
    public Continuation workContinuation;

    public Recomposer() {
        // The observer is registered in the constructor, so writes are seen from the first
        // getInstance on, until cancel unregisters it.
        SnapshotGlobals.registerGlobalWriteObserver(writeObserver);
    }

    /**
     * The recomposer of the main thread.
     */
    public static synchronized Recomposer getInstance() {
        // The method is synchronized, so two threads asking at once get the same instance.
        if (instance == null) {
            instance = new Recomposer();
        }
        return instance;
    }

    void register(Composer composer) {
        synchronized (compositions) {
            // A composer registered twice stays in the list once, so it is recomposed once per
            // frame.
            if (!compositions.contains(composer)) {
                compositions.add(composer);
            }
        }
    }

    void unregister(Composer composer) {
        synchronized (compositions) {
            compositions.remove(composer);
        }
    }

    void onWrite(Object state) {
        boolean any = false;
        synchronized (compositions) {
            for (int i = 0; i < compositions.size(); i++) {
                // |= instead of || lets every composition invalidate its readers, not only those
                // up to the first hit.
                any |= compositions.get(i).invalidateReaders(state);
            }
        }
        if (any) {
            scheduleFrame();
        }
    }

    public void scheduleFrame() {
        synchronized (this) {
            // A frame that is already queued takes this write too, so many writes before the
            // looper turns give one run.
            if (frameScheduled) {
                return;
            }
            frameScheduled = true;
        }
        // The post is made outside the lock; the flag alone keeps it to one.
        handler.post(this);
    }

    /**
     * One frame: every composition with invalidated scopes recomposes them.
     */
    @Override
    public void run() {
        synchronized (this) {
            // The flag is cleared before recomposing, so a write made during this frame queues
            // another.
            frameScheduled = false;
        }
        Object[] current;
        synchronized (compositions) {
            // A copy is iterated, so composers may register or unregister during recomposition
            // without the list changing under the loop and without its lock being held.
            current = compositions.toArray();
        }
        for (Object composer : current) {
            ((Composer) composer).recompose();
        }
    }

    public void cancel() {
        SnapshotGlobals.unregisterGlobalWriteObserver(writeObserver);
        // A frame that was already posted is dropped along with the observer.
        handler.removeCallbacks(this);
    }
}
