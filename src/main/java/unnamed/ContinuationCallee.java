/*
 * Declares a three-argument suspend call that receives its continuation last.
 */
package unnamed;

/**
 * Owner of a suspend function of three arguments; SuspendContinuation6 re-enters it on resumption.
 */
public interface ContinuationCallee {
    Object invoke(Object first, Object second, Object third, Continuation continuation);
}
