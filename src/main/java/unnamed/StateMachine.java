/*
 * A single method taking two packed longs and the continuation to resume.
 */
package unnamed;

/**
 * Owner of a suspend function of two packed values; StateMachineContinuation re-enters it on
 * resumption.
 */
public interface StateMachine {
    Object resumeState(long first, long second, Continuation continuation);
}
