/*
 * Feeds pointer events to suspended readers, one pass at a time. onBuffer records the event time,
 * and on the Initial pass the current event. It then starts the node's coroutine job once and
 * hands the frame to each waiter waiting for that pass. awaitPointerInput registers a waiter under
 * the shared lock and starts the caller's block with that waiter as receiver. Detaching, stopping
 * or pausing cancels the job, and halt delivers a release for pointers still down in the last kept
 * event.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends FocusNode implements PointerInputReceiver, Density, Playable {
    public final ObjectVector activeHandlers;
    public Frame currentEvent;
    public long eventTimestamp;
    /**
     * Same object as activeHandlers, so locking either guards the list.
     */
    public final ObjectVector handlersLock;
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerInputHandler;
    public Job pointerJob;
    /**
     * Scratch copy, filled and emptied within each dispatch.
     */
    public final ObjectVector previousHandlers;
    /**
     * Last frame in which some pointer had not changed to up; null otherwise.
     */
    public Frame pendingEvent;

    public PointerInputNode(Object obj, Object obj2, PointerInputEventHandler pointerInputEventHandler) {
        this.key1 = obj;
        this.key2 = obj2;
        this.pointerInputHandler = pointerInputEventHandler;
        this.currentEvent = PointerEvents.EMPTY;
        ObjectVector vector = new ObjectVector(new PointerEventWaiter[16]);
        this.activeHandlers = vector;
        this.handlersLock = vector;
        this.previousHandlers = new ObjectVector(new PointerEventWaiter[16]);
        this.eventTimestamp = 0L;
    }

    /**
     * The waiter is added and its coroutine started inside the lock, so a dispatch copying the
     * list sees it. Cancelling the call notifies the waiter. Returns the call's result, or the
     * suspend marker while it is still pending.
     */
    public final Object awaitPointerInput(ComposableLambda actionCallback, Continuation continuation) {
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        call.initCancellability();
        PointerEventWaiter waiter = new PointerEventWaiter(this, call);
        synchronized (this.handlersLock) {
            this.activeHandlers.add(waiter);
            new SafeResume(ComposerUtils.intercepted(ComposerUtils.createCoroutine(waiter, waiter, actionCallback))).resume(Unit.INSTANCE);
        }
        call.onCancellation(waiter);
        return call.getResult();
    }

    /**
     * Copies the active waiters under the lock, then resumes them from the copy outside it, so
     * waiters added or removed while resuming do not change this walk.
     */
    public final void dispatchToHandlers(Frame frame, Buffer2 buffer2) {
        ObjectVector vector;
        synchronized (this.handlersLock) {
            ObjectVector previous = this.previousHandlers;
            vector = this.activeHandlers;
            previous.addAllAt(previous.size, vector);
        }
        try {
            switch (buffer2.ordinal()) {
                case 0:
                case 2: {
                    ObjectVector previous = this.previousHandlers;
                    Object[] objArr = previous.content;
                    int i = previous.size;
                    for (int i2 = 0; i2 < i; ++i2) {
                        PointerEventWaiter waiter = (PointerEventWaiter) objArr[i2];
                        if (buffer2 == waiter.awaitPass) {
                            SuspendedCall call = waiter.pendingContinuation;
                            if (call != null) {
                                // Clearing pendingContinuation before completing means one frame
                                // resumes a waiter at most once, even if completion makes it wait
                                // again.
                                waiter.pendingContinuation = null;
                                call.complete(frame);
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    // The main pass is delivered in reverse order
                    ObjectVector previous = this.previousHandlers;
                    for (int i = previous.size - 1; i >= 0; --i) {
                        Object[] objArr = previous.content;
                        // Checks the index against the array length before reading.
                        if (!(i < objArr.length)) break;
                        PointerEventWaiter waiter = (PointerEventWaiter) objArr[i];
                        if (buffer2 != waiter.awaitPass) continue;
                        SuspendedCall call = waiter.pendingContinuation;
                        if (call != null) {
                            waiter.pendingContinuation = null;
                            call.complete(frame);
                        }
                    }
                    break;
                }
                default: throw new UnmatchedBranchException();
            }
        }
        finally {
            // Runs even when a completion throws, so the next dispatch starts from an empty copy.
            this.previousHandlers.clear();
        }

    }

    @Override
    public final void onDetach() {
        this.cancelPointerJob();
    }

    @Override
    public final void onBuffer(Frame frame, Buffer2 buffer2, long l) {
        Frame pending;
        this.eventTimestamp = l;
        if (buffer2 == Buffer2.Initial) {
            this.currentEvent = frame;
        }
        // The job starts lazily on the first event, and again after cancelPointerJob has set it
        // back to null.
        if (this.pointerJob == null) {
            this.pointerJob = CertificateCleaner.launch(this.getCoroutineScope(), null, new NodeCoroutineBlock(this, null, (byte)1), 1);
        }
        this.dispatchToHandlers(frame, buffer2);
        List list = frame.changes;
        int n = list.size();
        int i = 0;
        // Keep the event only while some pointer has not gone up
        do {
            // For changes [up, down], index 0 is skipped and index 1 keeps the frame; an empty
            // list or all ups leaves pendingEvent null.
            pending = null;
            if (i >= n) break;
            if (ComposerUtils.changedToUp((PointerChange)list.get((int)i))) {
                ++i;
                continue;
            }
            pending = frame;
            break;
        } while (true);
        this.pendingEvent = pending;
    }

    public final void cancelPointerJob() {
        Job job = this.pointerJob;
        if (job != null) {
            // Clearing the field after cancelling lets the next onBuffer launch a fresh job.
            job.cancel(new NodeCancellationException("Pointer input was reset", (byte)2));
            this.pointerJob = null;
        }
    }

    @Override
    public final void stop() {
        this.cancelPointerJob();
    }

    @Override
    public final float getDensity() {
        // Density and font scale are read from the attached layout node on every call.
        return ModifierNodeKt.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return ModifierNodeKt.requireLayoutNode(this).density.getFontScale();
    }

    @Override
    public final void pause() {
        this.cancelPointerJob();
    }

    // Sends a synthetic release through all passes while a pointer is still pressed
    @Override
    public final void halt() {
        Frame frame = this.pendingEvent;
        // Nothing is sent when the last kept event had every pointer up.
        if (frame == null) {
            return;
        }
        List list = frame.changes;
        int n = list.size();
        boolean bl = false;
        for (int i = 0; i < n; ++i) {
            if (!((PointerChange)list.get((int)i)).pressed) continue;
            bl = true;
            break;
        }
        if (bl) {
            int n2 = list.size();
            ArrayList arrayList = new ArrayList(n2);
            int n3 = 0;
            for (int i = list.size(); n3 < i; ++n3) {
                PointerChange change = (PointerChange)list.get(n3);
                // Each copy reports the pointer not pressed at the same time and position, with
                // the old pressed state as its previous one, so a pressed pointer reads as lifted
                // in place.
                arrayList.add(new PointerChange(change.id, change.uptimeMillis, change.position, false, change.pressure, change.uptimeMillis, change.position, change.pressed, change.pressed, change.type, 0L, 1.0f, 0L));
            }
            frame = new Frame(arrayList,null);
            this.currentEvent = frame;
            this.dispatchToHandlers(frame, Buffer2.Initial);
            this.dispatchToHandlers(frame, Buffer2.Main);
            this.dispatchToHandlers(frame, Buffer2.Final);
            // Clearing pendingEvent makes a second halt a no-op until a new event arrives.
            this.pendingEvent = null;
            return;
        }
    }
}
