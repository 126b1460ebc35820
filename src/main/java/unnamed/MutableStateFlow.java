/*
 * Keeps one boxed value under the instance's lock, storing null as SharedFunctions.NULL so the
 * field is never null. Every write goes through updateState, which swaps the value and, after it
 * releases the lock, resumes every collector parked in awaitChange. collect runs a
 * StateCollectContinuation over this flow and the collector, and emit is a plain set.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A flow that holds one value. A collector gets the current value, then each later one; setting a
 * value equal to the one held changes nothing (values are conflated), and a collector slower than
 * the updates sees only the newest value. Collecting never ends normally.
 */
public final class MutableStateFlow implements CompositeListener {
    /** The value, SharedFunctions.NULL for null. */
    private Object state;
    /** The SuspendedCalls of collectors waiting for the value to change. */
    private final ArrayList waiters = new ArrayList();

    public MutableStateFlow(Object value) {
        this.state = value == null ? SharedFunctions.NULL : value;
    }

    public Object getValue() {
        Object value = boxedValue();
        return value == SharedFunctions.NULL ? null : value;
    }

    public void setValue(Object value) {
        updateState(null, value);
    }

    /** Sets update if the value equals expect; true also when it already equals update. */
    public boolean compareAndSet(Object expect, Object update) {
        // Boxing expect makes a null expect mean "expect null" rather than updateState's "any
        // value". Example: compareAndSet(null, 5) on a flow holding null compares NULL with NULL
        // and stores 5.
        return updateState(expect == null ? SharedFunctions.NULL : expect, update);
    }

    /**
     * Sets newState if the value equals expected, or whatever it is when expected is null, and
     * wakes the waiting collectors when the value changed.
     */
    public boolean updateState(Object expected, Object newState) {
        Object boxed = newState == null ? SharedFunctions.NULL : newState;
        Object[] woken;
        synchronized (this) {
            // A null expected skips this check, which is how setValue performs an unconditional
            // write.
            if (expected != null && !state.equals(expected)) {
                return false;
            }
            if (state.equals(boxed)) {
                return true;
            }
            state = boxed;
            // The waiters are copied and the list emptied under the lock, so each parked collector
            // is resumed at most once per change; the resuming itself happens after the lock is
            // released.
            woken = waiters.toArray();
            waiters.clear();
        }
        for (Object waiter : woken) {
            // A waiter cancelled meanwhile ignores the resume.
            ((SuspendedCall) waiter).resumeWith(Unit.INSTANCE);
        }
        return true;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return new StateCollectContinuation(this, collector, continuation).invokeSuspend(Unit.INSTANCE);
    }

    synchronized Object boxedValue() {
        return state;
    }

    /**
     * Suspends the collector until the value no longer equals seen (boxed); returns at once if it
     * already differs.
     */
    Object awaitChange(Object seen, Continuation continuation) {
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        call.initCancellability();
        boolean changed;
        synchronized (this) {
            // The check and the registration happen under the same lock, so a change cannot slip
            // in between them and leave a collector parked on a value that is already replaced.
            changed = !state.equals(seen);
            if (!changed) {
                // Waiters cancelled since the last change are dropped here.
                for (int i = waiters.size() - 1; i >= 0; i--) {
                    if (!((SuspendedCall) waiters.get(i)).isActive()) {
                        waiters.remove(i);
                    }
                }
                waiters.add(call);
            }
        }
        if (changed) {
            call.resumeWith(Unit.INSTANCE);
        }
        return call.getResult();
    }
}
