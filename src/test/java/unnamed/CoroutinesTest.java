/*
 * Checks the app's coroutine pieces on Android's main looper under Robolectric, whose looper clock
 * moves only when a test idles it. Waiter is a hand-written suspend state machine, and
 * launchOnMain starts it on the main dispatcher. The first two tests drive it by idling the
 * looper, one through to completion and one into cancellation. The third checks that a remembered
 * scope owns a child job that it cancels without touching the parent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {
    /** Notes that it started, waits 500 ms, then notes on which thread it resumed. */
    static final class Waiter extends SuspendLambda {
        /**
         * Shared with the test, which reads it after each idle step.
         */
        final List steps;
        /**
         * 0 before the first run and 1 once the delay is pending, so the resumed call skips
         * straight to the final note.
         */
        int label;

        Waiter(List steps, Continuation completion) {
            super(2, completion);
            this.steps = steps;
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            // Builds the instance bound to completion with the same steps list, so notes made by a
            // created copy still reach the test.
            return new Waiter(steps, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Rethrows if the result carries a failure, so a failed resumption notes nothing.
            ComposerUtils.throwOnFailure(result);
            if (label == 0) {
                steps.add("started");
                label = 1;
                // Returns COROUTINE_SUSPENDED while the 500 ms timer is pending. The same
                // invokeSuspend is called again later with label already 1.
                Object delayed = CertificateCleaner.delay(500, this);
                if (delayed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return delayed;
                }
            }
            // Reached either when delay did not suspend or on the resumed call.
            steps.add(Looper.myLooper() == Looper.getMainLooper() ? "resumed on main" : "resumed elsewhere");
            return Unit.INSTANCE;
        }
    }

    private static Job launchOnMain(List steps) {
        return CertificateCleaner.launch(new ContextScope(MainDispatchers.mainDispatcher), null, new Waiter(steps, null), 3);
    }

    @Test
    public void aLaunchedBlockRunsOnTheMainLooperAndResumesAfterItsDelay() {
        List steps = new ArrayList();
        Job job = launchOnMain(steps);
        // idle runs only what is due now, so the block starts and parks on its delay without the
        // clock moving.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("started"), steps);
        // 499 ms is one short of the delay, so nothing new is noted. The following 1 ms reaches
        // 500 and resumes the block on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, steps.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("started", "resumed on main"), steps);
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
    }

    @Test
    public void cancellingALaunchedJobEndsItsDelay() {
        List steps = new ArrayList();
        List causes = new ArrayList();
        Job job = launchOnMain(steps);
        // Registered before cancelling so that it sees the single completion cause.
        job.invokeOnCompletion(cause -> causes.add(cause));
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelled while suspended in delay. Idling a full second afterwards shows the block
        // never resumes.
        job.cancel(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("started"), steps);
        assertTrue(job.isCancelled());
        assertTrue(job.isCompleted());
        assertEquals(1, causes.size());
        assertTrue(causes.get(0) instanceof CancellationException);
    }

    @Test
    public void aRememberedScopeCancelsItsOwnJobWhenForgottenOrAbandoned() {
        JobSupport parent = new JobSupport(null);
        uq1 scope = new uq1(parent);
        Job job = (Job) scope.getCoroutineContext().get(Job.KEY);
        assertTrue(job.isActive());
        // The context is built once and then reused, so each call yields the same job.
        assertTrue(scope.getCoroutineContext() == scope.getCoroutineContext());
        scope.onForgotten();
        assertTrue(job.isCancelled());
        // Cancelling the scope's own job leaves the parent active.
        assertTrue(parent.isActive());

        uq1 abandoned = new uq1(parent);
        abandoned.onAbandoned();
        assertTrue(((Job) abandoned.getCoroutineContext().get(Job.KEY)).isCancelled());
        assertTrue(parent.isActive());
    }
}
