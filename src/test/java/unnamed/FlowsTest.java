/*
 * Checks the flow and lock primitives with no dispatcher at all. Recorder is an empty-context
 * continuation that only stores what it is resumed with, so suspensions and hand-offs can be
 * observed synchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FlowsTest {
    /** A continuation that only records how it was resumed. */
    static final class Recorder implements Continuation {
        /**
         * Each resumeWith result, in arrival order.
         */
        final List results = new ArrayList();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    @Test
    public void aStateFlowConflatesEqualValuesAndComparesBeforeSetting() {
        MutableStateFlow flow = new MutableStateFlow(1);
        List seen = new ArrayList();
        // Collecting a state flow does not complete, so the call returns COROUTINE_SUSPENDED. Each
        // value the flow takes reaches the lambda while the test calls setValue.
        Object collecting = flow.collect((value, continuation) -> {
            seen.add(value);
            return Unit.INSTANCE;
        }, new Recorder());
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, collecting);
        flow.setValue(2);
        // Setting the same value again is conflated and delivers nothing.
        flow.setValue(2);
        // This fails because the current value is 2, not 5. The later (3, 3) call succeeds but
        // changes nothing and emits nothing, so seen ends as 1, 2, 3.
        assertFalse(flow.compareAndSet(5, 6));
        assertTrue(flow.compareAndSet(2, 3));
        assertTrue(flow.compareAndSet(3, 3));
        assertEquals(List.of(1, 2, 3), seen);
        assertEquals(3, flow.getValue());
    }

    @Test
    public void aLockHandsItselfToTheNextWaiterOnUnlock() {
        Lock lock = new Lock();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        assertSame(Unit.INSTANCE, lock.lock(null, first));
        // The lock is held, so the second caller suspends and waits in the queue.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, lock.lock(null, second));
        // Unlock resumes the waiting second with Unit and passes ownership to it, so the lock
        // stays locked until second unlocks as well.
        lock.unlock(null);
        assertEquals(List.of(Unit.INSTANCE), second.results);
        assertTrue(lock.isLocked());
        lock.unlock(null);
        assertFalse(lock.isLocked());
    }
}
