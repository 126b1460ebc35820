/*
 * A hot shared flow over one ring buffer, guarded by the instance lock. Emitters go through
 * emitValue or emit, which call tryEmitLocked; when the buffer is full under SUSPEND, a
 * QueuedEmitter is queued behind the values. Collectors loop in resume, taking values with
 * tryTakeValue and parking in awaitValue. Each take moves the collector's index, and
 * updateCollectorIndex then raises minCollector, frees old values and lets queued emitters in.
 * Continuations are gathered under the lock and resumed only after it is released.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A hot flow that hands each emitted value to all its collectors. It keeps the last replay values
 * for new collectors and buffers up to bufferCapacity values for slow ones; when the buffer is
 * full an emitter suspends, or the oldest or the newest value is dropped, as onBufferOverflow
 * says. Values live in buffer (a power-of-two ring indexed by absolute position) from head on:
 * bufferSize buffered values, then queueSize suspended emitters.
 */
public class SharedFlowImpl implements CompositeListener {
    /**
     * Marks an emitter slot that was cancelled or already taken, and is what tryTakeValue returns
     * when nothing is ready; it is never a real value.
     */
    private static final Object NO_VALUE = new CoroutineKey("NO_VALUE");
    /**
     * A shared empty array, so the common path allocates nothing.
     */
    private static final Continuation[] EMPTY_RESUMES = new Continuation[0];

    private final int replay;
    private final int bufferCapacity;
    private final BufferOverflow onBufferOverflow;
    /**
     * Null until the first enqueue, then length 2, doubling as needed. The length stays a power of
     * two, so index & (length-1) works as the modulo.
     */
    public Object[] buffer;
    /** Where a new collector starts. */
    public long replayIndex;
    /** The lowest index a collector still has to take; replayIndex when there are none. */
    public long minCollector;
    public int bufferSize;
    /**
     * Counts queued emitters, including NO_VALUE holes left by cancelled ones, after the buffered
     * values.
     */
    public int queueSize;
    /** The SeekState of each collector (free ones included) and how many are taken. */
    private final ArrayList slots = new ArrayList();
    /**
     * The number of collectors holding a slot; at zero, tryEmitLocked switches to keeping replay
     * values only.
     */
    private int nCollectors;

    public SharedFlowImpl(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public final long getHead() {
        // The head is the lowest index anything still needs: new collectors start at replayIndex,
        // and existing ones may lag behind at minCollector.
        return Math.min(minCollector, replayIndex);
    }

    public final int headIndex() {
        return (int) getHead();
    }

    private int replaySize() {
        // For example, head 10, bufferSize 5 and replayIndex 12 give 3 values for a new collector
        // to replay.
        return (int) (getHead() + bufferSize - replayIndex);
    }

    private long bufferEndIndex() {
        return getHead() + bufferSize;
    }

    private long queueEndIndex() {
        return getHead() + bufferSize + queueSize;
    }

    private Object getBufferAt(long index) {
        // Indexes are absolute and only grow, and the mask maps them onto the ring: index 13 in a
        // length-8 buffer lands at 5.
        return buffer[(int) index & (buffer.length - 1)];
    }

    private void setBufferAt(long index, Object item) {
        buffer[(int) index & (buffer.length - 1)] = item;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return resume(this, collector, continuation);
    }

    /**
     * The body of collect: takes each value in turn and emits it to collector, suspending while
     * there is none. Never returns normally; the collector's place is freed when it fails or is
     * cancelled. A SuspendContinuation4 with the sign bit of its flags set continues from its
     * label: 1 after waiting for a value, 2 after an emit.
     */
    public static Object resume(SharedFlowImpl self, FlowCollector collector, Continuation continuation) {
        SuspendContinuation4 frame;
        // A frame with the sign bit set is being passed back in on resumption, so the bit is
        // cleared and its saved label and locals are reused; any other continuation gets a new
        // frame at label 0.
        if (continuation instanceof SuspendContinuation4 && (((SuspendContinuation4) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation4) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation4(self, continuation);
        }
        SharedFlowImpl flow;
        SeekState slot;
        int at = frame.flags;
        if (at == 0) {
            ComposerUtils.throwOnFailure(frame.result);
            flow = self;
            // Label 0 is the first call: the collector gets a slot, and the flow, slot, collector
            // and Job are saved in the frame for later resumptions.
            slot = flow.allocateSlot();
            frame.flow = collector;
            frame.owner = flow;
            frame.state = slot;
            frame.scope = (Job) frame.getContext().get(Job.KEY);
        } else if (at == 1 || at == 2) {
            flow = frame.owner;
            slot = frame.state;
            collector = frame.flow;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            // An exception delivered on resumption, such as cancellation while suspended, is
            // rethrown inside the try, so the slot is still freed.
            ComposerUtils.throwOnFailure(frame.result);
            while (true) {
                // At label 2 the emit that suspended has finished, so the loop goes straight back
                // to taking the next value.
                if (at != 2) {
                    Object newValue;
                    while (true) {
                        newValue = flow.tryTakeValue(slot);
                        if (newValue != NO_VALUE) {
                            break;
                        }
                        // The label is set before suspending, so resumption re-enters the wait
                        // loop, which retries the take.
                        frame.flags = 1;
                        if (flow.awaitValue(slot, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    }
                    Job job = frame.scope;
                    // Cancellation is checked before each emit, because a collector whose emits
                    // never suspend would otherwise keep receiving values.
                    if (job != null && !job.isActive()) {
                        throw job.getCancellationException();
                    }
                    frame.flags = 2;
                    if (collector.emit(newValue, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                }
                // From here on, every turn takes a value first.
                at = 0;
            }
        } catch (Throwable e) {
            // Any exit, cancellation included, frees the slot, so this collector stops holding
            // back minCollector and the emitters waiting on it.
            flow.freeSlot(slot);
            throw e;
        }
    }

    /** Emits value without suspending; false if the buffer is full and emitters must suspend. */
    public final boolean emitValue(Object value) {
        Continuation[] resumes = EMPTY_RESUMES;
        boolean emitted;
        // The lock covers both the emit and the scan for waiting collectors, and resumption runs
        // after the lock is released.
        synchronized (this) {
            emitted = tryEmitLocked(value);
            if (emitted) {
                resumes = findSlotsToResume(resumes);
            }
        }
        resumeAll(resumes);
        return emitted;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (emitValue(value)) {
            return Unit.INSTANCE;
        }
        // The fast path failed, so a cancellable call is prepared before locking; the emit is then
        // retried under the lock, because collectors may have made room in between.
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        call.initCancellability();
        Continuation[] resumes = EMPTY_RESUMES;
        QueuedEmitter emitter = null;
        synchronized (this) {
            if (tryEmitLocked(value)) {
                resumes = findSlotsToResume(resumes);
            } else {
                // The emitter takes the index just past the queue's end; updateCollectorIndex
                // later moves its value into the buffer and resumes call.
                emitter = new QueuedEmitter(this, getHead() + bufferSize + queueSize, value, call);
                enqueueLocked(emitter);
                queueSize++;
                // Without a buffer a waiting collector takes the value straight from the emitter.
                if (bufferCapacity == 0) {
                    resumes = findSlotsToResume(resumes);
                }
            }
        }
        if (emitter == null) {
            // The retry succeeded, so the call completes at once and getResult returns without
            // suspending.
            call.resumeWith(Unit.INSTANCE);
        } else {
            call.onCancellation(emitter);
        }
        resumeAll(resumes);
        return call.getResult();
    }

    private static void resumeAll(Continuation[] resumes) {
        for (Continuation resume : resumes) {
            if (resume != null) {
                // Null entries are spare room, since these arrays are sized ahead or doubled and
                // may not be full.
                resume.resumeWith(Unit.INSTANCE);
            }
        }
    }

    private boolean tryEmitLocked(Object value) {
        if (nCollectors == 0) {
            // Without collectors only the replay values are kept.
            if (replay == 0) {
                // With no replay and no collectors the value goes nowhere, yet the emit still
                // counts as done.
                return true;
            }
            // With replay 2, emitting a, b and c leaves b and c.
            enqueueLocked(value);
            bufferSize++;
            if (bufferSize > replay) {
                dropOldestLocked();
            }
            // With no collectors, minCollector follows the buffer end, so replayIndex alone sets
            // the head.
            minCollector = getHead() + bufferSize;
            return true;
        }
        // Overflow applies only when the buffer is at capacity and some collector still needs
        // values from before the replay window. DROP_OLDEST falls through, enqueues, and then
        // drops.
        if (bufferSize >= bufferCapacity && minCollector <= replayIndex) {
            switch (onBufferOverflow) {
                case SUSPEND:
                    return false;
                case DROP_LATEST:
                    return true;
                default:
                    break;
            }
        }
        enqueueLocked(value);
        bufferSize++;
        // Under DROP_OLDEST the buffer briefly holds capacity+1 values, so the oldest one goes.
        if (bufferSize > bufferCapacity) {
            dropOldestLocked();
        }
        if (replaySize() > replay) {
            // Moves replayIndex up by one so new collectors see at most replay values;
            // updateBuffer may then advance the head.
            updateBuffer(replayIndex + 1, minCollector, bufferEndIndex(), queueEndIndex());
        }
        return true;
    }

    private void dropOldestLocked() {
        // The slot is nulled, so the ring keeps no reference to the dropped value.
        setBufferAt(getHead(), null);
        bufferSize--;
        long newHead = getHead() + 1;
        if (replayIndex < newHead) {
            replayIndex = newHead;
        }
        if (minCollector < newHead) {
            // Collectors too slow to take the dropped value move on past it.
            for (Object item : slots) {
                SeekState slot = (SeekState) item;
                // Only non-negative indexes are moved: a collector at the head goes to head+1 and
                // misses the dropped value.
                if (slot.pendingSeekTime >= 0 && slot.pendingSeekTime < newHead) {
                    slot.pendingSeekTime = newHead;
                }
            }
            minCollector = newHead;
        }
    }

    private void enqueueLocked(Object item) {
        // A new item always goes at the end, after both the values and the emitters, at head +
        // size.
        int size = bufferSize + queueSize;
        Object[] current = buffer;
        if (current == null) {
            buffer = new Object[2];
        } else if (size >= current.length) {
            Object[] grown = new Object[current.length * 2];
            long head = getHead();
            // Items keep their absolute indexes: index 5 moves from slot 1 of a length-4 ring to
            // slot 5 of a length-8 ring.
            for (int i = 0; i < size; i++) {
                long index = head + i;
                grown[(int) index & (grown.length - 1)] = current[(int) index & (current.length - 1)];
            }
            buffer = grown;
        }
        setBufferAt(getHead() + size, item);
    }

    /** Removes a cancelled emitter from the queue, unless it was resumed already. */
    final void cancelEmitter(QueuedEmitter emitter) {
        synchronized (this) {
            // An index below the head, or a slot holding something else, means
            // updateCollectorIndex already took the value and resumed the emitter.
            if (emitter.index < getHead() || getBufferAt(emitter.index) != emitter) {
                return;
            }
            // The hole stays in place, because later emitters keep their indexes;
            // cleanupTailLocked trims holes only from the end.
            setBufferAt(emitter.index, NO_VALUE);
            cleanupTailLocked();
        }
    }

    /**
     * Called when a collector moves on from oldIndex or leaves: frees the values no collector
     * needs and lets suspended emitters put theirs in the buffer; returns the continuations to
     * resume.
     */
    public final Continuation[] updateCollectorIndex(long oldIndex) {
        // Only the slowest collector moving can raise minCollector, so every other collector
        // returns at once.
        if (oldIndex > minCollector) {
            return EMPTY_RESUMES;
        }
        long head = getHead();
        long newMinCollectorIndex = head + bufferSize;
        // With no buffer, one queued emitter's value is handed straight to collectors, so the
        // minimum may pass the buffer end by one.
        if (bufferCapacity == 0 && queueSize > 0) {
            newMinCollectorIndex++;
        }
        for (Object item : slots) {
            long index = ((SeekState) item).pendingSeekTime;
            if (index >= 0 && index < newMinCollectorIndex) {
                newMinCollectorIndex = index;
            }
        }
        // Nothing changes unless the slowest collector actually moved forward.
        if (newMinCollectorIndex <= minCollector) {
            return EMPTY_RESUMES;
        }
        long newBufferEndIndex = bufferEndIndex();
        // The room is capacity minus the values still needed: capacity 4, buffer end 20 and a new
        // minimum of 18 leave room for 2 emitters. With no collectors, every queued emitter may
        // go.
        int maxResumeCount = nCollectors > 0
                ? Math.min(queueSize, bufferCapacity - (int) (newBufferEndIndex - newMinCollectorIndex))
                : queueSize;
        Continuation[] resumes = EMPTY_RESUMES;
        long newQueueEndIndex = newBufferEndIndex + queueSize;
        if (maxResumeCount > 0) {
            resumes = new Continuation[maxResumeCount];
            int resumeCount = 0;
            for (long index = newBufferEndIndex; index < newQueueEndIndex; index++) {
                Object item = getBufferAt(index);
                // Cancelled holes are skipped, and each live emitter's value is packed onto the
                // buffer end.
                if (item != NO_VALUE) {
                    QueuedEmitter emitter = (QueuedEmitter) item;
                    resumes[resumeCount++] = emitter.call;
                    setBufferAt(index, NO_VALUE);
                    setBufferAt(newBufferEndIndex, emitter.value);
                    newBufferEndIndex++;
                    if (resumeCount >= maxResumeCount) {
                        break;
                    }
                }
            }
        }
        int newBufferSize = (int) (newBufferEndIndex - head);
        if (nCollectors == 0) {
            // With no collectors nothing needs old values, so the minimum jumps to the buffer end.
            newMinCollectorIndex = newBufferEndIndex;
        }
        // Keeps the last replay values without ever moving back: replay 1 with buffer end 25 gives
        // 24.
        long newReplayIndex = Math.max(replayIndex, newBufferEndIndex - Math.min(replay, newBufferSize));
        // With a zero buffer, a taken emitter leaves NO_VALUE at the replay start, which is
        // stepped over so it is never read as a value.
        if (bufferCapacity == 0 && newReplayIndex < newQueueEndIndex && getBufferAt(newReplayIndex) == NO_VALUE) {
            newBufferEndIndex++;
            newReplayIndex++;
        }
        updateBuffer(newReplayIndex, newMinCollectorIndex, newBufferEndIndex, newQueueEndIndex);
        cleanupTailLocked();
        if (resumes.length > 0) {
            // Values just let in may wake collectors, whose continuations are appended after the
            // emitters'.
            resumes = findSlotsToResume(resumes);
        }
        return resumes;
    }

    /** Moves the head to the lower of the new indexes, clearing the slots it passes. */
    public final void updateBuffer(long newReplayIndex, long newMinCollectorIndex, long newBufferEndIndex, long newQueueEndIndex) {
        long newHead = Math.min(newMinCollectorIndex, newReplayIndex);
        for (long index = getHead(); index < newHead; index++) {
            // Slots behind the new head are nulled, so dropped values are not kept alive.
            setBufferAt(index, null);
        }
        replayIndex = newReplayIndex;
        minCollector = newMinCollectorIndex;
        bufferSize = (int) (newBufferEndIndex - newHead);
        queueSize = (int) (newQueueEndIndex - newBufferEndIndex);
    }

    private void cleanupTailLocked() {
        if (bufferCapacity == 0 && queueSize <= 1) {
            return;
        }
        // Trailing holes are removed one by one until a live emitter or the buffer end is reached.
        while (queueSize > 0 && getBufferAt(getHead() + bufferSize + queueSize - 1) == NO_VALUE) {
            queueSize--;
            setBufferAt(getHead() + bufferSize + queueSize, null);
        }
    }

    private Object tryTakeValue(SeekState slot) {
        Continuation[] resumes = EMPTY_RESUMES;
        Object value;
        synchronized (this) {
            long index = tryPeekLocked(slot);
            if (index < 0) {
                value = NO_VALUE;
            } else {
                long oldIndex = slot.pendingSeekTime;
                Object item = getBufferAt(index);
                // In the zero-buffer case the index can point at a queued emitter, whose value is
                // taken directly.
                value = item instanceof QueuedEmitter ? ((QueuedEmitter) item).value : item;
                // The collector moves past the value before updateCollectorIndex runs with its old
                // index, so the minimum can rise.
                slot.pendingSeekTime = index + 1;
                resumes = updateCollectorIndex(oldIndex);
            }
        }
        resumeAll(resumes);
        return value;
    }

    /** The index of the next value slot can take, or -1 if it has to wait. */
    private long tryPeekLocked(SeekState slot) {
        long index = slot.pendingSeekTime;
        if (index < bufferEndIndex()) {
            return index;
        }
        // With a buffer, a collector waits at the buffer end; without one, it may read the first
        // queued emitter, but only from the head.
        if (bufferCapacity > 0 || index > getHead() || queueSize == 0) {
            return -1L;
        }
        // Without a buffer the collector takes the value of the first waiting emitter.
        return index;
    }

    private Object awaitValue(SeekState slot, Continuation continuation) {
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        call.initCancellability();
        boolean ready;
        synchronized (this) {
            // Checked again under the lock after call was created, so a value emitted in between
            // is not missed; otherwise findSlotsToResume will wake call later.
            ready = tryPeekLocked(slot) >= 0;
            if (!ready) {
                slot.pendingSeekState = call;
            }
        }
        if (ready) {
            // Resuming before getResult makes the call return at once rather than suspend.
            call.resumeWith(Unit.INSTANCE);
        }
        return call.getResult();
    }

    private Continuation[] findSlotsToResume(Continuation[] resumesIn) {
        Continuation[] resumes = resumesIn;
        int resumeCount = resumesIn.length;
        for (Object item : slots) {
            SeekState slot = (SeekState) item;
            SuspendedCall call = slot.pendingSeekState;
            // Only parked collectors that now have a value are woken, and their parking is cleared
            // so none is resumed twice.
            if (call == null || tryPeekLocked(slot) < 0) {
                continue;
            }
            if (resumeCount >= resumes.length) {
                // Grows by doubling, to at least 2; resumeAll skips any leftover nulls.
                resumes = Arrays.copyOf(resumes, Math.max(2, resumes.length * 2));
            }
            resumes[resumeCount++] = call;
            slot.pendingSeekState = null;
        }
        return resumes;
    }

    private SeekState allocateSlot() {
        synchronized (this) {
            SeekState slot = null;
            for (Object item : slots) {
                // A slot whose trySeek succeeds is reused, and a new slot is added only when none
                // does.
                if (((SeekState) item).trySeek(this)) {
                    slot = (SeekState) item;
                    break;
                }
            }
            if (slot == null) {
                slot = new SeekState();
                slot.trySeek(this);
                slots.add(slot);
            }
            // Counted under the same lock, so the next tryEmitLocked sees the new collector.
            nCollectors++;
            return slot;
        }
    }

    private void freeSlot(SeekState slot) {
        Continuation[] resumes;
        synchronized (this) {
            nCollectors--;
            // The continuations it returns are gathered under the lock and resumed after the lock
            // is released.
            resumes = slot.consumeSeekSamples(this);
        }
        resumeAll(resumes);
    }
}
