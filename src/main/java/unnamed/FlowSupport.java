/*
 * Holds the suspend routine that waits for every pointer of a gesture to lift. It is written as a
 * hand-built state machine over a ResumeContinuation2 frame.
 */
package unnamed;

import java.util.List;

/**
 * Static suspend helpers of pointer input.
 */
public class FlowSupport {
    protected FlowSupport() {
    }

    /**
     * Waits in scope, on pass, for the pointers of a gesture to go up: resumes with the first
     * change once every pointer is up, or with null when the gesture is cancelled (a change was
     * consumed, in pass or in the Final pass after it, or moved out of bounds).
     */
    public static Object buffer(ValueSink scope, Buffer2 pass, Continuation continuation) {
        ResumeContinuation2 frame;
        // When the continuation is this routine's own frame with the sign bit set, the call is a
        // resume: the bit is cleared and the saved step and locals are reused. Any other
        // continuation gets a new frame.
        if (continuation instanceof ResumeContinuation2 && (((ResumeContinuation2) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation2) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation2(continuation);
        }
        Object result = frame.result;
        // 0: await the event in pass; 1: it came; 2: the Final pass of it came.
        int step = frame.labelBits;
        if (step == 1 || step == 2) {
            // On resume, scope and pass are taken back from the frame, where they were saved
            // before each suspension.
            scope = frame.owner;
            pass = frame.state;
        } else if (step != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ComposerUtils.throwOnFailure(result);
        while (true) {
            if (step == 0) {
                frame.owner = scope;
                frame.state = pass;
                frame.labelBits = 1;
                result = scope.awaitPointerEvent(pass, frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                step = 1;
            }
            if (step == 1) {
                List changes = ((Frame) result).changes;
                // An empty event never counts as all up; otherwise every change must be
                // unconsumed, pressed before and released now.
                boolean allUp = !changes.isEmpty();
                for (int i = 0; i < changes.size(); i++) {
                    PointerChange change = (PointerChange) changes.get(i);
                    if (change.consumed || !change.previousPressed || change.pressed) {
                        allUp = false;
                    }
                }
                if (allUp) {
                    return changes.get(0);
                }
                for (int i = 0; i < changes.size(); i++) {
                    PointerChange change = (PointerChange) changes.get(i);
                    // Example: with one pointer lifted and one still down, the event is not all
                    // up; if neither change is consumed or out of bounds, the routine goes on to
                    // check the Final pass.
                    if (change.consumed || scope.isOutOfBounds(change)) {
                        return null;
                    }
                }
                // Another handler may consume the event in the Final pass: that cancels too.
                frame.owner = scope;
                frame.state = pass;
                frame.labelBits = 2;
                result = scope.awaitPointerEvent(Buffer2.Final, frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            List finalChanges = ((Frame) result).changes;
            for (int i = 0; i < finalChanges.size(); i++) {
                if (((PointerChange) finalChanges.get(i)).consumed) {
                    return null;
                }
            }
            // The event passed both checks without every pointer lifting, so step 0 waits for the
            // next event in pass.
            step = 0;
        }
    }
}
