/*
 * A coroutine channel guarded by the object's own monitor. Values live in a bounded buffer, and
 * suspended receivers and senders wait in parallel deques; every resume happens outside the lock.
 * send and receive first try a path that does not suspend. They register a SuspendedCall only if
 * waiting is still needed once the lock is held; otherwise they cancel that call and retry.
 * tryReceive refills a freed buffer place from waiting senders, keeping their order. close takes a
 * snapshot of all waiters, clears them, then resumes each with CLOSED or an ErrorHolder.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A queue between coroutines: send puts a value in, suspending while the buffer is full (or, with
 * onBufferOverflow, drops the oldest or the new value instead); receive takes the oldest,
 * suspending while there is none. After close, receive drains the buffer and then fails with the
 * close cause, or ends (see receiveCatching).
 */
public final class Channel {
    public static final int UNLIMITED = Integer.MAX_VALUE;
    public static final int RENDEZVOUS = 0;
    public static final int CONFLATED = -1;
    public static final int BUFFERED = -2;
    /** What receiveCatching returns once the channel is closed and empty. */
    public static final Object CLOSED = new CoroutineKey("CLOSED");

    /**
     * The buffer size after the constructor maps CONFLATED, BUFFERED and a RENDEZVOUS that does
     * not suspend to real sizes; a RENDEZVOUS with SUSPEND stays 0, so values only pass straight
     * from sender to receiver.
     */
    private final int capacity;
    private final BufferOverflow onBufferOverflow;
    private final ArrayDeque buffer = new ArrayDeque();
    /** Suspended receivers: their SuspendedCall, and whether each wants CLOSED rather than an exception. */
    private final ArrayDeque receivers = new ArrayDeque();
    /**
     * Kept parallel to receivers: position i in both deques belongs to the same waiter, so every
     * add or poll must touch both.
     */
    private final ArrayDeque receiverCatching = new ArrayDeque();
    /** Suspended senders: their SuspendedCall and value. */
    private final ArrayDeque senders = new ArrayDeque();
    /**
     * Kept in step with senders; the values are boxed because ArrayDeque rejects null.
     */
    private final ArrayDeque senderValues = new ArrayDeque();
    private boolean closed;
    private Throwable closeCause;

    public Channel(int capacity, BufferOverflow onBufferOverflow) {
        // CONFLATED keeps only the newest value: a one-place buffer that drops the oldest value.
        if (capacity == CONFLATED) {
            capacity = 1;
            onBufferOverflow = BufferOverflow.DROP_OLDEST;
        } else if (capacity == BUFFERED) {
            capacity = 64;
        } else if (capacity == RENDEZVOUS && onBufferOverflow != BufferOverflow.SUSPEND) {
            // Without a buffer nothing could be dropped: keep one value instead.
            capacity = 1;
        }
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** Sends value without suspending; false if the channel is closed or would suspend. */
    public boolean trySend(Object value) {
        // Loops because a receiver polled under the lock may already be cancelled; if its
        // tryResume fails, the next receiver is tried.
        while (true) {
            SuspendedCall receiver;
            synchronized (this) {
                if (closed) {
                    return false;
                }
                receiver = (SuspendedCall) receivers.poll();
                if (receiver == null) {
                    // Reached only when no receiver waits, so a value is buffered only when nobody
                    // is ready to take it.
                    if (buffer.size() < capacity) {
                        buffer.add(box(value));
                    } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return false;
                    } else if (onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                        buffer.poll();
                        buffer.add(box(value));
                    }
                    // Any other overflow policy leaves the buffer unchanged and still returns
                    // true, so the new value is dropped.
                    return true;
                }
                // Keeps receiverCatching aligned with receivers; a plain value does not need the
                // catching flag.
                receiverCatching.poll();
            }
            // Resumed after the lock is released, so the receiver's continuation is not resumed
            // while this monitor is held.
            if (receiver.tryResume(value)) {
                return true;
            }
        }
    }

    public Object send(Object value, Continuation continuation) {
        while (true) {
            if (trySend(value)) {
                return Unit.INSTANCE;
            }
            // Created before taking the lock, so if waiting proves unnecessary the call is
            // cancelled rather than left registered.
            SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
            call.initCancellability();
            synchronized (this) {
                if (closed) {
                    throw sendException();
                }
                // Checked again under the lock because trySend released it, so a receiver or free
                // place that appeared in between is not missed.
                if (receivers.isEmpty() && buffer.size() >= capacity) {
                    // The sender waits with its value; a later tryReceive moves the value into the
                    // buffer or hands it over directly, and close fails the sender instead.
                    senders.add(call);
                    senderValues.add(box(value));
                    return call.getResult();
                }
            }
            // A receiver came, or the buffer drained, since trySend: try again.
            call.cancel(null);
        }
    }

    /** The oldest value, suspending while there is none; fails once closed and empty. */
    public Object receive(Continuation continuation) {
        return receive(continuation, false);
    }

    /** As receive, but returns CLOSED instead of failing when the channel was closed without a cause. */
    public Object receiveCatching(Continuation continuation) {
        return receive(continuation, true);
    }

    private Object receive(Continuation continuation, boolean catching) {
        while (true) {
            Object value = tryReceive(catching);
            if (value != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return value;
            }
            SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
            call.initCancellability();
            synchronized (this) {
                // Waits only if there is still nothing to take and the channel is open; a value, a
                // queued sender or a close that arrived since tryReceive means another try.
                if (buffer.isEmpty() && senders.isEmpty() && !closed) {
                    receivers.add(call);
                    receiverCatching.add(catching ? Boolean.TRUE : Boolean.FALSE);
                    return call.getResult();
                }
            }
            // A value or the close came since tryReceive: try again.
            call.cancel(null);
        }
    }

    /** Takes a value at once; COROUTINE_SUSPENDED if the caller would have to wait. */
    private Object tryReceive(boolean catching) {
        while (true) {
            SuspendedCall sender = null;
            Object senderValue = null;
            Object value;
            boolean buffered = false;
            synchronized (this) {
                // Skips senders whose calls are no longer active, discarding their values, and
                // stops at the first active one.
                while (!senders.isEmpty()) {
                    SuspendedCall next = (SuspendedCall) senders.poll();
                    Object nextValue = unbox(senderValues.poll());
                    if (next.isActive()) {
                        sender = next;
                        senderValue = nextValue;
                        break;
                    }
                }
                // Example with capacity 1, buffer [a] and a sender waiting with b: the call
                // returns a and leaves the buffer as [b].
                if (!buffer.isEmpty()) {
                    value = unbox(buffer.poll());
                    if (sender != null) {
                        // The first waiting sender's value takes the freed place.
                        buffer.add(box(senderValue));
                        buffered = true;
                    }
                } else if (sender != null) {
                    value = senderValue;
                } else if (closed) {
                    // This branch runs only with an empty buffer and no active sender, so buffered
                    // values are always drained before the close is reported.
                    if (catching && closeCause == null) {
                        return CLOSED;
                    }
                    // A RuntimeException cause is rethrown as it is and any other cause is
                    // wrapped; with no cause, the default IllegalStateException is thrown
                    // unchanged.
                    throw sendException(receiveException());
                } else {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
            // A value moved into the buffer counts as sent even if resuming its sender fails; a
            // direct hand-over from a sender cancelled meanwhile loops to try again.
            if (sender == null || sender.tryResume(Unit.INSTANCE) || buffered) {
                return value;
            }
            // That sender was cancelled meanwhile, so its value is not delivered.
        }
    }

    /** Closes the channel: waiting receivers end, waiting senders fail; false if already closed. */
    public boolean close(Throwable cause) {
        Object[] waitingReceivers;
        Object[] catchingFlags;
        Object[] waitingSenders;
        synchronized (this) {
            if (closed) {
                return false;
            }
            // Set before the waiters are released, so any send or receive that arrives after this
            // sees the channel closed.
            closed = true;
            closeCause = cause;
            // Waiters are copied and cleared under the lock and resumed outside it; buffered
            // values stay for receivers to drain.
            waitingReceivers = receivers.toArray();
            catchingFlags = receiverCatching.toArray();
            waitingSenders = senders.toArray();
            receivers.clear();
            receiverCatching.clear();
            senders.clear();
            senderValues.clear();
        }
        for (int i = 0; i < waitingReceivers.length; i++) {
            SuspendedCall call = (SuspendedCall) waitingReceivers[i];
            // A catching receiver gets CLOSED only for a close without a cause; every other
            // receiver gets an ErrorHolder of the cause or of the default IllegalStateException.
            call.tryResume(catchingFlags[i] == Boolean.TRUE && cause == null ? CLOSED : new ErrorHolder(receiveException()));
        }
        for (Object sender : waitingSenders) {
            ((SuspendedCall) sender).tryResume(new ErrorHolder(sendException()));
        }
        return true;
    }

    /** The deques hold no null, so null values are stored as SharedFunctions.NULL. */
    private static Object box(Object value) {
        return value == null ? SharedFunctions.NULL : value;
    }

    private static Object unbox(Object value) {
        return value == SharedFunctions.NULL ? null : value;
    }

    private Throwable receiveException() {
        return closeCause != null ? closeCause : new IllegalStateException("Channel was closed");
    }

    private RuntimeException sendException() {
        return sendException(closeCause);
    }

    private static RuntimeException sendException(Throwable cause) {
        // A RuntimeException cause is returned as it is; a checked cause, or null, is wrapped in
        // an IllegalStateException.
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        return new IllegalStateException("Channel was closed", cause);
    }
}
